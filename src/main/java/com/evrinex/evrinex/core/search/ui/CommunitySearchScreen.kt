/*
 * Activity for a search screen whose query bar, loading shimmer, result list and empty state are
 * all driven by CommunitySearchViewModel. Submitting the keyboard's search action resets the view
 * model and starts a query. The searchState LiveData then switches the screen between shimmer,
 * results and empty state. The adapter's load-more callback asks the view model for the next page.
 * Item clicks go to the view model with a SearchNavigator, and it answers through navigation
 * events that start activities or show dialog fragments.
 */
package com.evrinex.evrinex.core.search.ui

import searchadapter.SearchResultsAdapter
import android.os.Bundle
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.ActivityDocumentSearchBinding
import app.ui.applyTint
import app.ui.click
import app.ui.filter
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import app.ui.setStroke
import app.ui2.setTextAndMoveCursor
import app.search.NavigationEvent
import app.search.ItemClickAction
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.CommunitySearchViewModel

class CommunitySearchScreen : BaseToolbarActivity() {
    private lateinit var binding: ActivityDocumentSearchBinding
    private val viewModel: CommunitySearchViewModel by viewModel()
    private val adapterListener = SearchNavigator(this, userPermissions)
    /**
     * Built at construction, so its callbacks only forward: clicks go to handleClickItemEvent and
     * paging requests go to the view model.
     */
    private val adapter: SearchResultsAdapter = SearchResultsAdapter(
        onClickEvent = ::handleClickItemEvent, onLoadMore = {
            viewModel.loadNextPage()
        }
    )

    /**
     * Lazy, so the colour is first resolved inside setupSearchBar during onCreate, once the
     * activity can read its resources.
     */
    private val whiteTextColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val grayTextColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views and the adapter are set up before observing, so the first emitted state already
        // has a list to fill.
        setupViews()
        observeViewModel()

        val extras = intent.extras
        // Extras may be null here; the view model receives them either way, before the query text
        // is prefilled.
        viewModel.restoreState(extras)
        extras?.let {
            val value = it.getString("selected_search_query_extra", "")
            // Setting the text fires the text watcher, so a non-blank saved query shows the clear
            // button. Only the editor action starts a search in this screen.
            binding.searchBar.setTextAndMoveCursor(value)
        }
    }

    private fun setupViews() {
        with(binding) {
            searchIcon.setColorFilter(colorSecondary)
            // Clearing the text also hides the clear button through the text watcher.
            clearButtonRoot.setOnClickListener {
                searchBar.text?.clear()
                searchBar.requestFocus()
                toggleKeyboard()
            }

            iconHome.setColorFilter(colorSecondary)
            iconHome.click {
                onBackPressedDispatcher.onBackPressed()
            }

            clearIcon.setColorFilter(filter(colorSecondary))
            emptyState.setTranslatedText(R.string.label_no_results, -1)
        }
        setupSearchBar()
        setupRecyclerView()
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { state ->
            when (state) {
                is Resource.Completed -> {
                    // An empty result list shows the empty state instead of the list, but the
                    // empty list is still submitted.
                    updateContentVisibility(false, state.data.isEmpty())
                    adapter.submitList(state.data)
                }

                is Resource.Error -> {
                    // On error, results already shown stay visible; the empty state appears only
                    // when the adapter holds nothing.
                    updateContentVisibility(false, adapter.currentList.isEmpty())
                    showToast(state.message)
                }

                is Resource.Loading -> {
                    // The default showEmptyState of false hides both the list and the empty state
                    // while the shimmer runs.
                    updateContentVisibility(true)
                }
            }
        }

        viewModel.navigation.observeLiveDataActivity(this) { event ->
            when (event) {
                is NavigationEvent.ShowScreenEvent -> {
                    startActivity(event.intent)
                }

                is NavigationEvent.ShowDialogEvent -> {
                    event.fragment.show(supportFragmentManager, event.tag)
                }
            }
        }
    }

    private fun setupSearchBar(): TextWatcher = with(binding) {
        searchBar.requestFocus()
        searchContainer.background.applyTint(whiteTextColor)
        searchContainer.background.setStroke(grayTextColor, 1)
        searchBar.setOnEditorActionListener { _, actionId, _ ->
            onEditorAction(actionId)
        }

        // The clear button is shown only while the query has non-blank text
        val watcher = searchBar.doOnTextChanged { text, _, _, _ ->
            binding.clearButtonRoot.isVisible = !text.isNullOrBlank()
        }
        watcher
    }

    private fun onEditorAction(actionId: Int) =
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            with(viewModel) {
                reset()
                search(binding.searchBar.text.toString())
            }
            updateContentVisibility(true)
            hideKeyboard()
            // Returning true consumes the search action; other actions return false and keep their
            // default handling.
            true
        } else {
            false
        }

    private fun updateContentVisibility(showShimmer: Boolean, showEmptyState: Boolean = false) {
        with(binding) {
            // For example, (true) shows only the shimmer, (false, true) shows only the empty
            // state, and (false, false) shows only the results.
            searchResults.isVisible = !showShimmer && !showEmptyState
            loader.setShimmerVisible(showShimmer)
            emptyContentRoot.isVisible = showEmptyState
        }
    }

    private fun setupRecyclerView() = with(binding) {
        searchResults.layoutManager = LinearLayoutManager(this@CommunitySearchScreen)
        searchResults.adapter = adapter
    }

    private fun handleClickItemEvent(event: ItemClickAction) {
        viewModel.onItemClicked(event, adapterListener)
    }
}
