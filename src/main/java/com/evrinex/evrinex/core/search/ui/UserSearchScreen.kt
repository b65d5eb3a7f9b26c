/*
 * Runs a user search screen: the user types a query, submits it with the keyboard's search action
 * and browses paged results. onCreate builds the views, starts observing the view model, hands it
 * the launching intent's extras and pre-fills the search bar from one of them. The view model's
 * searchState decides whether the result list, the shimmer loader or the empty view is shown. Its
 * navigation events open screens or dialogs. Result taps and paging requests go back to the view
 * model through the adapter's two callbacks.
 */
package com.evrinex.evrinex.core.search.ui

import searchadapter.SearchResultsAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import app.search.NavigationEvent
import app.search.ItemClickAction
import com.yanbal.android.maya.pe.R
import app.ui.binding.ActivityDocumentSearchBinding
import app.ui2.setTextAndMoveCursor
import app.ui.observeLiveDataActivity
import app.ui.setBackClickListener
import app.ui.setShimmerVisible
import app.ui.setStrokeColor
import app.ui.srcAtopFilter
import app.ui.tintDrawable
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.UserSearchViewModel

class UserSearchScreen : BaseToolbarActivity() {

    private val viewModel: UserSearchViewModel by viewModel()
    /**
     * Handed to the view model with every item click, so the view model can navigate through it.
     */
    private val clickHandler = SearchNavigator(this, userPermissions)
    /**
     * The first callback receives item taps; the second asks the view model for the next page of
     * the current query.
     */
    private val adapter = SearchResultsAdapter(::handleClickItemEvent) { viewModel.loadNextPage() }
    /**
     * Lazy, so the colour is resolved on first use in setupSearchBar, after the activity has a
     * context, rather than while the activity is being constructed.
     */
    private val whiteOpacity80Color by lazy {
        ContextCompat.getColor(this, R.color.white_opacity_80)
    }
    private val gray60Color by lazy {
        ContextCompat.getColor(this, R.color.gray_color_opacity_60)
    }
    private lateinit var binding: ActivityDocumentSearchBinding

    /**
     * Loading hides the list and shows the shimmer. Empty hides the list and shows the empty view.
     * The list is visible only when both are false; for example, (false, true) leaves only the
     * empty view visible.
     */
    private fun updateVisibility(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResults.visibility = if (isLoading || isEmpty) View.GONE else View.VISIBLE
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { result ->
            when (result) {
                is Resource.Completed -> {
                    updateVisibility(false, result.data.isEmpty())
                    adapter.submitList(result.data)
                }

                is Resource.Error -> {
                    // The empty view appears only if nothing is listed yet, so a failed later page
                    // keeps the earlier results on screen.
                    updateVisibility(false, adapter.currentList.isEmpty())
                    showToast(result.message)
                }

                is Resource.Loading -> {
                    updateVisibility(true)
                }
            }
        }
        viewModel.navigation.observeLiveDataActivity(this) {
            when (it) {
                is NavigationEvent.ShowScreenEvent -> startActivity(it.intent)
                is NavigationEvent.ShowDialogEvent -> it.fragment.show(supportFragmentManager, it.tag)
            }
        }
    }

    private fun handleClickItemEvent(action: ItemClickAction) {
        viewModel.onItemClicked(action, clickHandler)
    }

    private fun onEditorAction(actionId: Int): Boolean {
        // Only the search action is handled. Returning false for any other action leaves it to the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The view model is reset before the new query is sent. The loader is shown at once
            // rather than waiting for a Loading state.
            viewModel.reset()
            viewModel.search(query = binding.searchBar.text.toString())
            updateVisibility(true)
            hideKeyboard()
            return true
        }
        return false
    }

    private fun setupViews() {
        binding.backIcon.setColorFilter(colorSecondary)
        // Clearing the text hides this button through the text watcher. Focus and the keyboard
        // then return to the search bar.
        binding.clearButtonRoot.setOnClickListener {
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            toggleKeyboard()
        }
        binding.iconHome.setColorFilter(colorSecondary)
        binding.iconHome.setBackClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.searchIcon.setColorFilter(colorSecondary.srcAtopFilter())
        binding.emptyState.setTranslatedText(R.string.label_no_results, -1)
        setupSearchBar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = adapter
    }

    private fun setupSearchBar(): TextWatcher {
        binding.searchBar.requestFocus()
        binding.searchBarBackground.background.tintDrawable(whiteOpacity80Color)
        binding.searchBarBackground.background.setStrokeColor(gray60Color, 1)
        binding.searchBar.setOnEditorActionListener setOnEditorActionListener@{ _, actionId, _ ->
            return@setOnEditorActionListener onEditorAction(actionId)
        }
        val listener = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            // The clear button is shown only for non-blank text, so input of only spaces keeps it
            // hidden.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.clearButtonRoot.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        binding.searchBar.addTextChangedListener(listener)
        return listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // Extras may be null; the view model still receives them, and then no pre-fill happens.
        // Pre-filling sets the text only; no search runs until the search action is pressed.
        val savedState = intent.extras
        viewModel.restoreState(savedState)
        savedState?.getString("selected_search_query_extra", "")
            ?.also { binding.searchBar.setTextAndMoveCursor(it) }
    }
}
