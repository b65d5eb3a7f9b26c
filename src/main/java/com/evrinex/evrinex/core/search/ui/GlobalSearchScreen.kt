/*
 * An activity where the user types a query and sees suggestion chips and search result previews
 * supplied by a view model. onCreate inflates the binding, wires up the search bar, the horizontal
 * chip row and the vertical results list, then subscribes to three LiveData streams: chips, search
 * state and navigation. The search state decides which of the results, chips, shimmer loaders and
 * empty state are visible. Clicks from both adapters go through handlePreviewEvent to the view
 * model, which replies with navigation events that open a dialog or another screen. onResume runs
 * the search again whenever the query is not blank.
 */
package com.evrinex.evrinex.core.search.ui

import searchadapter.ChipAdapter
import searchadapter.SearchPreviewAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import app.search.NavigationEvent
import app.search.ItemClickAction
import com.yanbal.android.maya.pe.R
import app.ui.binding.SearchScreenBinding
import app.ui.observeLiveDataActivity
import app.ui.setOnClick
import app.ui.setShimmerVisible
import app.ui.setSolidColor
import app.ui.setStroke
import app.ui.srcAtopFilter
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.GlobalSearchViewModel

class GlobalSearchScreen : BaseToolbarActivity() {
    private val searchViewModel: GlobalSearchViewModel by viewModel()
    /**
     * Built when the activity is constructed, before onCreate, and passed to the view model with
     * every click action.
     */
    private val searchAnalytics = SearchNavigator(this, permissionsManager)
    /**
     * Assigned in onCreate before any view setup; reading it earlier throws.
     */
    private lateinit var binding: SearchScreenBinding

    private fun observeViewModel() {
        observeLiveDataActivity(searchViewModel.chips, this@GlobalSearchScreen) {
            chipAdapter.submitList(it)
        }
        observeLiveDataActivity(searchViewModel.searchState, this@GlobalSearchScreen) { state ->
            when (state) {
                is Resource.Completed -> {
                    resultsAdapter.submitList(state.data)
                    // A completed empty list hides the results and shows the empty state; chips
                    // stay visible because loading is false.
                    updateContentVisibility(false, state.data.isEmpty())
                }

                is Resource.Error -> {
                    // On error the loaders and empty state are hidden, while the results list
                    // stays visible with whatever the adapter last held.
                    updateContentVisibility(false)
                    showError(state.message)
                }

                Resource.Loading -> {
                    // Loading hides both results and chips and shows both shimmer loaders instead.
                    updateContentVisibility(true)
                }
            }
        }
        observeLiveDataActivity(searchViewModel.navigation, this@GlobalSearchScreen) { event ->
            when (event) {
                is NavigationEvent.ShowDialogEvent -> {
                    event.fragment.show(supportFragmentManager, event.tag)
                }

                is NavigationEvent.ShowScreenEvent -> {
                    startActivity(event.intent)
                }
            }
        }
    }

    /**
     * Example: loading=false, showEmpty=true gives results hidden, chips shown, loaders off and
     * empty state shown; loading=true hides results and chips whatever showEmpty is.
     */
    private fun updateContentVisibility(loading: Boolean, showEmpty: Boolean = false) {
        // Results
        binding.searchResultsRecycler.isVisible = !loading && !showEmpty
        binding.chipsList.isVisible = !loading


        // Shimmer loaders
        binding.chipsLoader.setShimmerVisible(loading)
        binding.loader.setShimmerVisible(loading)


        // Empty state
        binding.emptyContentRoot.isVisible = showEmpty
    }

    private fun handlePreviewEvent(action: ItemClickAction) {
        searchViewModel.handleEvent(action, searchAnalytics)
    }

    private val resultsAdapter by lazy { SearchPreviewAdapter(::handlePreviewEvent) }

    /**
     * Chip clicks use the same handler as result previews, so the view model receives both kinds
     * through handleEvent.
     */
    private val chipAdapter = ChipAdapter(::handlePreviewEvent)

    /**
     * Lazy so the color is read only when setupSearchBar first uses it, after the activity has a
     * context, not during construction.
     */
    private val whiteOpacityColor by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }

    private val grayOpacityColor by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }

    private var showToolbar = true

    override fun shouldShowToolbar(): Boolean = showToolbar

    //region Views
    private fun setupViews() {
        setupSearchBar()
        setupChipsList()
        setupResultsList()
        binding.searchIcon.setColorFilter(colorSecondary)
        binding.clearButtonRoot.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides this clear button again; it does
            // not start a new search.
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            toggleKeyboard()
        }
        binding.iconHome.setColorFilter(colorSecondary)
        binding.clearIcon.setColorFilter(colorSecondary.srcAtopFilter())
        binding.emptyState.setTranslatedText(R.string.label_no_results, -1)
        binding.iconHome.setOnClick {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Searches run only on the keyboard's search action, not on every keystroke.
            searchViewModel.search(binding.searchBar.text.toString())
            hideKeyboard()
            // True consumes the search action; any other action returns false and is left to the
            // default handling.
            return true
        }
        return false
    }

    private fun setupChipsList() {
        binding.chipsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, /*reverseLayout*/false)
        binding.chipsList.adapter = chipAdapter
    }

    private fun setupSearchBar(): TextWatcher {
        binding.searchBar.requestFocus()
        binding.searchBarContainer.background.setSolidColor(whiteOpacityColor)
        binding.searchBarContainer.background.setStroke(grayOpacityColor, 1)
        binding.searchBar.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(actionId)
        }

        val searchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button appears only while the field holds non-whitespace text.
                binding.clearButtonRoot.isVisible = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        binding.searchBar.addTextChangedListener(searchWatcher)
        return searchWatcher
    }


    private fun setupResultsList() {
        binding.searchResultsRecycler.layoutManager = LinearLayoutManager(this)
        binding.searchResultsRecycler.adapter = resultsAdapter
    }
//endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Views and adapters are set up before observers are registered, so the first chip or
        // result list has an adapter to go into.
        setupViews()
        observeViewModel()
        // Requested after the chips observer exists, so the loaded chips reach the adapter.
        searchViewModel.loadChips()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the field is empty and nothing runs; when returning from a screen
        // opened by a result, the current query is searched again.
        binding.searchBar.text.toString().also {
            if (!it.isBlank()) {
                searchViewModel.search(it)
            }
        }
    }
}
