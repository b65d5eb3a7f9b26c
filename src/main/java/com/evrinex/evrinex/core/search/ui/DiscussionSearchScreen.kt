/*
 * Provides the discussion search screen: it binds a search bar, a results list, a shimmer loader
 * and an empty-state view, and sends user input to DiscussionSearchViewModel. A search starts only
 * from the keyboard's search action, which resets the view model and then queries it. The view
 * model's searchState then decides which of the list, the loader or the empty view is shown. The
 * adapter sends item clicks and next-page requests back to the view model, whose navigation events
 * open screens or dialogs. onCreate binds the views before it starts observing and restores the
 * view model's state from the launching intent's extras.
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
import com.yanbal.android.maya.pe.R
import app.ui.binding.ActivityDocumentSearchBinding
import app.ui2.setTextAndMoveCursor
import app.ui.filterColor
import app.ui.observeLiveDataActivity
import app.ui.setBackgroundStroke
import app.ui.setBackgroundTint
import app.ui.setClickAction
import app.ui.setShimmerVisible
import app.search.NavigationEvent
import app.search.ItemClickAction
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.DiscussionSearchViewModel

class DiscussionSearchScreen : BaseToolbarActivity() {

    private val viewModel by viewModel<DiscussionSearchViewModel>()
    private val itemListener = SearchNavigator(this, userPermissions)
    /**
     * The first lambda sends clicks through handleClickItemEvent; the second asks the view model
     * for the next page, so the adapter drives paging.
     */
    private val adapter = SearchResultsAdapter(this::handleClickItemEvent) { viewModel.loadNextPage() }

    private lateinit var binding: ActivityDocumentSearchBinding

    private val whiteColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val grayColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()

        observeViewModel()

        val extras = intent.extras
        // restoreState receives the extras even when they are null, but the search text is set
        // only when extras exist, and it defaults to an empty string. The watcher added in
        // setupViews is already in place here, so a non-blank restored query shows the clear
        // button.
        viewModel.restoreState(extras)

        extras?.let { bundle ->
            val selectedSearchQueryExtra = bundle.getString("selected_search_query_extra", "")
            binding.searchBar.setTextAndMoveCursor(selectedSearchQueryExtra)
        }
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { state ->
            when (state) {
                is Resource.Completed -> {
                    applyViewState(isLoading = false, isEmpty = state.data.isEmpty())
                    adapter.submitList(state.data)
                }

                is Resource.Error -> {
                    // On error the adapter keeps its earlier items, so emptiness is judged from
                    // currentList rather than from new data. For example, a failed page load after
                    // results arrived keeps those results visible.
                    applyViewState(isLoading = false, isEmpty = adapter.currentList.isEmpty())
                    showToast(state.message)
                }

                is Resource.Loading -> applyViewState(isLoading = true)
                else -> {
                }
            }
        }
        viewModel.navigation.observeLiveDataActivity(this) { event ->
            when (event) {
                is NavigationEvent.ShowScreenEvent -> startActivity(event.intent)
                is NavigationEvent.ShowDialogEvent -> event.fragment.show(supportFragmentManager, event.tag)
            }
        }
    }

    private fun applyViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        // Loading hides the list and the empty view, because isEmpty defaults to false. A
        // Completed state with no data hides the list and shows the empty view.
        binding.searchResults.visibility = if (isLoading || isEmpty) View.GONE else View.VISIBLE
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun handleClickItemEvent(it: ItemClickAction) = viewModel.onItemClicked(it, itemListener)

    private fun setupViews() {
        binding.searchIcon.setColorFilter(colorSecondary)

        // Clearing the text fires the watcher, which hides this button. Focus is then returned to
        // the bar.
        binding.clearButtonRoot.setOnClickListener {
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            toggleKeyboard()
        }

        binding.iconHome.setColorFilter(colorSecondary)
        binding.iconHome.setClickAction { onBackPressedDispatcher.onBackPressed() }

        binding.clearIcon.setColorFilter(filterColor(colorSecondary))

        binding.emptyState.setTranslatedText(R.string.label_no_results, -1)

        setupSearchBar()
        setupRecyclerView()
    }

    // Starts a new search when the keyboard's search action is pressed
    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Every submit calls reset before search, even when the query text is unchanged.
            viewModel.reset()
            viewModel.search(binding.searchBar.text.toString())
            // The loader is shown at once, without waiting for the view model to emit Loading.
            // Returning true consumes the search action, and other actions return false so default
            // handling continues.
            applyViewState(isLoading = true)
            hideKeyboard()
            return true
        }
        return false
    }

    private fun setupRecyclerView() {
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = adapter
    }

    private fun setupSearchBar(): TextWatcher {
        binding.searchBar.requestFocus()
        binding.searchBackground.background.setBackgroundTint(whiteColor)
        binding.searchBackground.background.setBackgroundStroke(grayColor, 1)
        binding.searchBar.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Null, empty or whitespace-only text hides the clear button.
                binding.clearButtonRoot.visibility = if (!text.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        binding.searchBar.addTextChangedListener(textWatcher)
        // setupViews ignores the returned watcher, so it stays attached for the activity's
        // lifetime.
        return textWatcher
    }
}
