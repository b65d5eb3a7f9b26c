/*
 * Hosts a document search screen that takes a query typed into a search bar, hands it to
 * DocumentSearchViewModel and shows the returned results in a RecyclerView. A search starts only
 * when the keyboard's search action is pressed; typing just toggles the clear button. The activity
 * observes two LiveData streams from the view model: searchState drives the loader, results and
 * empty views, and navigation opens dialogs or screens. Result clicks and requests for more
 * results go from the adapter back to the view model, which receives the SearchNavigator along
 * with each click.
 */
package com.evrinex.evrinex.core.search.ui

import searchadapter.SearchResultsAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import app.search.NavigationEvent
import app.search.ItemClickAction
import com.yanbal.android.maya.pe.R
import app.ui.binding.ActivityDocumentSearchBinding
import app.ui2.setTextAndMoveCursor
import app.ui.observeLiveDataActivity
import app.ui.setOnClickAction
import app.ui.setShimmerVisible
import app.ui.setSolidColor
import app.ui.setStrokeColor
import app.ui.srcAtopFilter
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.DocumentSearchViewModel

class DocumentSearchScreen : BaseToolbarActivity() {

    private lateinit var binding: ActivityDocumentSearchBinding

    private val viewModel by viewModel<DocumentSearchViewModel>()

    /**
     * Built during field initialization and passed to the view model with every clicked item, so
     * navigation decisions for a click are made there.
     */
    private val searchNavigator = SearchNavigator(this, permissionsManager)

    private val resultsAdapter = SearchResultsAdapter(
        onClickEvent = ::handleClickItemEvent,
        onLoadMore = { viewModel.loadNextPage() }
    )

    /**
     * Lazy so the color is resolved on first use in setupSearchBar, after onCreate, rather than
     * while the activity is still being constructed.
     */
    private val whiteOpacity80Color: Int by lazy {
        ContextCompat.getColor(this, R.color.white_opacity_80)
    }

    private val grayOpacity60Color: Int by lazy {
        ContextCompat.getColor(this, R.color.gray_color_opacity_60)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        val extras = intent.extras
        // The view model restores its state from the launch extras before any query text is
        // written to the search bar.
        viewModel.restoreState(extras)
        extras?.let { bundle ->
            val selectedQuery = bundle.getString("selected_search_query_extra", "")
            binding.searchBar.setTextAndMoveCursor(selectedQuery)
        }
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { resource ->
            when (resource) {
                is Resource.Completed -> {
                    updateViewState(isLoading = false, isEmpty = resource.data.isEmpty())
                    resultsAdapter.submitList(resource.data)
                }

                is Resource.Error -> {
                    // Uses the adapter's current list, so an error after a page has already loaded
                    // keeps those results visible and only shows the toast, while an error with
                    // nothing loaded shows the empty view.
                    updateViewState(isLoading = false, isEmpty = resultsAdapter.currentList.isEmpty())
                    showToast(resource.message)
                }

                is Resource.Loading -> updateViewState(isLoading = true)
            }
        }

        viewModel.navigation.observeLiveDataActivity(this) { event ->
            when (event) {
                is NavigationEvent.ShowDialogEvent -> event.fragment.show(supportFragmentManager, event.tag)
                is NavigationEvent.ShowScreenEvent -> startActivity(event.intent)
            }
        }
    }

    /**
     * Results show only when neither loading nor empty. For example, (true, false) hides results
     * and the empty view and shows the shimmer, and (false, true) shows only the empty view.
     */
    private fun updateViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResults.isVisible = isLoading.not() && isEmpty.not()
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.isVisible = isEmpty
    }

    private fun handleClickItemEvent(item: ItemClickAction) = viewModel.onItemClicked(item, searchNavigator)

    private fun setupViews() {
        binding.iconSearch.setColorFilter(colorSecondary)
        binding.clearButtonRoot.setOnClickListener {
            // Clearing the text makes the watcher see blank input, which hides this clear button
            // again.
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            showKeyboard()
        }
        binding.iconHome.setColorFilter(colorSecondary)
        binding.iconHome.setOnClickAction { onBackPressedDispatcher.onBackPressed() }
        binding.iconClear.setColorFilter(srcAtopFilter(colorSecondary))
        binding.emptyState.setTranslatedText(R.string.label_no_results, -1)
        setupSearchBar()
        setupRecyclerView()
    }

    private fun handleSearchAction(actionId: Int): Boolean {
        // Runs a new search when the keyboard's search action is pressed
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel.reset()
            viewModel.search(binding.searchBar.text.toString())

            // Shows the loader at once without waiting for the view model to emit Loading.
            updateViewState(isLoading = true)
            hideKeyboard()
            return true
        }
        // Other action ids are not consumed, so the editor keeps its default behaviour for them.
        return false
    }

    private fun setupRecyclerView() {
        binding.searchResults.apply {
            layoutManager = LinearLayoutManager(this@DocumentSearchScreen)
            adapter = resultsAdapter
        }
    }

    private fun setupSearchBar() {
        binding.searchBar.requestFocus()
        binding.searchBarBackground.background.setSolidColor(whiteOpacity80Color)
        binding.searchBarBackground.background.setStrokeColor(grayOpacity60Color, 1)
        val client = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input counts as empty, so the clear button stays hidden for it.
                val filledQuery = input.isNullOrBlank().not()
                binding.clearButtonRoot.isVisible = filledQuery
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.searchBar.apply {
            setOnEditorActionListener { _, actionId, _ ->
                handleSearchAction(actionId)
            }
            addTextChangedListener(client)
        }
    }
}
