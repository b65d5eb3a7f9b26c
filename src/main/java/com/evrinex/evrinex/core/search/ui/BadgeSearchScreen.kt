/*
 * Runs a search screen in which a query submitted from the keyboard goes to the view model, whose
 * searchState decides whether the results list, the shimmer loader or the empty view is shown. On
 * creation the view model restores its state from the intent extras, and the search bar is filled
 * from the "selected_search_query_extra" extra. Result clicks and the adapter's second callback
 * are sent back to the view model. The view model replies through navigation events that start an
 * activity or show a dialog fragment.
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
import app.ui.setOnClick
import app.ui.setShimmerVisible
import app.ui.setSolidColor
import app.ui.setStrokeColor
import app.ui.srcAtopFilter
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.BadgeSearchViewModel

class BadgeSearchScreen : BaseToolbarActivity() {

    private val viewModel: BadgeSearchViewModel by viewModel()
    /**
     * This listener is passed to viewModel.onItemClicked with each click.
     */
    private val itemListener = SearchNavigator(this, userPermissions)

    private lateinit var binding: ActivityDocumentSearchBinding

    /**
     * The adapter is built before binding exists and is attached in setupRecyclerView; its second
     * callback asks the view model for the next page.
     */
    private val searchAdapter = SearchResultsAdapter(::handleClickItemEvent, { viewModel.loadNextPage() })
    /**
     * These colors are lazy because resources can't be read until the activity has a context; they
     * are first read in setupSearchBar.
     */
    private val whiteOpacity80Color by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val grayOpacity60Color by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        val extras = intent.extras
        // restoreState is called even when the extras are null.
        viewModel.restoreState(extras)

        extras?.let {
            // A missing key yields an empty string, so the bar is still set, to empty text.
            val query = it.getString("selected_search_query_extra", "")
            binding.searchBar.setTextAndMoveCursor(query)
        }
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { resource ->
            when (resource) {
                is Resource.Completed -> {
                    // An empty list shows only the empty view; otherwise only the results list is
                    // shown, and submitList replaces its contents.
                    updateVisibility(false, resource.data.isEmpty())
                    searchAdapter.submitList(resource.data)
                }
                is Resource.Error -> {
                    // On error, items already listed stay visible; with none listed, the empty
                    // view appears.
                    updateVisibility(false, searchAdapter.currentList.isEmpty())
                    showToast(resource.message)
                }
                is Resource.Loading -> updateVisibility(true)
            }
        }

        viewModel.navigation.observeLiveDataActivity(this) {
            when (it) {
                is NavigationEvent.ShowScreenEvent -> startActivity(it.intent)
                is NavigationEvent.ShowDialogEvent -> it.fragment.show(supportFragmentManager, it.tag)
            }
        }
    }

    /**
     * Loading hides both the list and the empty view, because isResultEmpty defaults to false. Not
     * loading with no results shows only the empty view, and not loading with results shows only
     * the list.
     */
    private fun updateVisibility(isLoading: Boolean, isResultEmpty: Boolean = false) {
        binding.searchResults.visibility = if (!isLoading && !isResultEmpty) View.VISIBLE else View.GONE
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.visibility = if (isResultEmpty) View.VISIBLE else View.GONE
    }

    private fun handleClickItemEvent(clickEvent: ItemClickAction) {
        viewModel.onItemClicked(clickEvent, itemListener)
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // reset runs before every submitted search. The loader is shown at once rather than
            // waiting for a Loading state.
            viewModel.reset()
            viewModel.search(binding.searchBar.text.toString())
            updateVisibility(true)
            hideKeyboard()
            return true
        }
        // Other IME actions are not consumed, so their default handling still runs.
        return false
    }

    private fun setupViews() {
        binding.searchIcon.setColorFilter(colorSecondary)
        // Clearing also refocuses the bar and toggles the keyboard, so the user can type again
        // right away.
        binding.clearButtonRoot.setOnClickListener { clearSearchField(binding, this@BadgeSearchScreen, it) }
        binding.iconHome.setColorFilter(colorSecondary)
        binding.iconHome.setOnClick {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.clearIcon.setColorFilter(srcAtopFilter(colorSecondary))
        binding.emptyContentView.setTranslatedText(R.string.label_no_results, -1)
        setupSearchBar()
        setupRecyclerView()
    }

    private fun clearSearchField(binding: ActivityDocumentSearchBinding, screen: BadgeSearchScreen, view: View?) {
        binding.searchBar.text?.clear()
        binding.searchBar.requestFocus()
        screen.toggleKeyboard()
    }

    private fun setupRecyclerView() {
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = searchAdapter
    }

    private fun setupSearchBar() = binding.run {
        searchBar.requestFocus()
        searchBarRoot.background.setSolidColor(whiteOpacity80Color)
        searchBarRoot.background.setStrokeColor(grayOpacity60Color, 1)
        // Only the search action starts a query; typing alone only changes the clear button.
        searchBar.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is only shown while the query has non-blank text
                binding.clearButtonRoot.visibility = if (s?.isBlank() == false) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
