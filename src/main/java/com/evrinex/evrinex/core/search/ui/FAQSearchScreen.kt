/*
 * Activity for a search screen: the user types a query and submits it from the keyboard, which
 * starts a search in FAQSearchViewModel. The view model's searchState LiveData then decides
 * whether the shimmer loader, the results list or the empty view is shown. Its navigation LiveData
 * opens dialogs or activities. Adapter callbacks send item clicks and load-more requests back to
 * the view model. In onCreate, views and observers are set up before the state is restored from
 * the intent extras.
 */
package com.evrinex.evrinex.core.search.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import app.ui.binding.ActivityDocumentSearchBinding
import app.ui2.setTextAndMoveCursor
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import app.ui.setSingleClickListener
import app.ui.setSolidColor
import app.ui.setStroke
import app.ui.toSecondaryColor
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import searchadapter.SearchResultsAdapter
import app.search.NavigationEvent
import app.search.ItemClickAction
import app.task.ui.SearchNavigator
import app.search.viewmodel.FAQSearchViewModel

class FAQSearchScreen : BaseToolbarActivity() {

    private lateinit var binding: ActivityDocumentSearchBinding

    private val viewModel: FAQSearchViewModel by viewModel()

    /**
     * Built once when the activity is constructed, then passed to the view model with every item
     * click.
     */
    private val itemClickTracker = SearchNavigator(this, navigationSource())

    /**
     * End-of-list requests go straight to viewModel.loadNextPage, so paging is driven only by the
     * view model. New pages come back through searchState.
     */
    private val resultsAdapter = SearchResultsAdapter(
        onClickEvent = ::handleClickItemEvent,
        onLoadMore = { viewModel.loadNextPage() }
    )

    /**
     * Lazy because property initializers run before the activity is attached, and resolving colors
     * needs the activity's resources.
     */
    private val white80Color: Int by lazy { ContextCompat.getColor(this, R.color.white_opacity_80) }
    private val gray60Color: Int by lazy { ContextCompat.getColor(this, R.color.gray_color_opacity_60) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeViewModel()

        val extras = intent.extras
        // restoreState is called even when extras is null, so the view model can handle a screen
        // opened without arguments.
        viewModel.restoreState(extras)
        if (extras != null) {
            // If the key is missing, the bar gets "". Because the text watcher is already
            // attached, setting the text also updates the clear button, but it does not start a
            // search.
            val selectedText = extras.getString("selected_search_query_extra", "")
            binding.searchBar.setTextAndMoveCursor(selectedText)
        }
    }

    private fun observeViewModel() {
        viewModel.searchState.observeLiveDataActivity(this) { result ->
            when (result) {
                is Resource.Loading -> {
                    applyViewState(isLoading = true, isEmpty = false)
                }

                is Resource.Completed -> {
                    // Completed data fully replaces the adapter list, and an empty list switches
                    // to the empty view.
                    applyViewState(
                        isLoading = false,
                        isEmpty = result.data.isEmpty(),
                    )
                    resultsAdapter.submitList(result.data)
                }

                is Resource.Error -> {
                    // The empty view appears only if nothing is already listed. When a later page
                    // fails, the earlier results stay visible along with the error message.
                    applyViewState(
                        isLoading = false,
                        isEmpty = resultsAdapter.currentList.isEmpty(),
                    )
                    showErrorMessage(result.message)
                }
            }
        }

        viewModel.navigation.observeLiveDataActivity(this) { event ->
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
     * With isLoading true, the list and empty view are hidden and the shimmer shows. With
     * isLoading false, isEmpty picks between the empty view and the list. Callers never pass both
     * as true.
     */
    private fun applyViewState(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResults.isVisible = !isLoading && !isEmpty
        binding.loader.setShimmerVisible(isLoading)
        binding.emptyContentRoot.isVisible = isEmpty
    }

    private fun handleClickItemEvent(event: ItemClickAction) {
        viewModel.onItemClicked(event, itemClickTracker)
    }

    private fun setupViews() {
        with(binding) {
            closeButton.setColorFilter(primaryColor)

            // Clear the query and keep editing
            clearButtonRoot.setOnClickListener {
                searchBar.text?.clear()
                searchBar.requestFocus()
                showKeyboard()
            }
            iconHome.setColorFilter(primaryColor)

            // Back button press handling
            iconHome.setSingleClickListener { onBackPressedDispatcher.onBackPressed() }
            searchIcon.setColorFilter(primaryColor.toSecondaryColor())

            emptyStateView.setTranslatedText(R.string.label_no_results, -1)
            setupSearchBar()
            setupRecyclerView()
        }

    }

    private fun setupSearchBar(): TextWatcher {
        with(binding) {
            searchBar.requestFocus()

            searchLayout.background.setSolidColor(white80Color)
            searchLayout.background.setStroke(gray60Color, 1)

            searchBar.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // reset runs before every submitted query. The loading state is applied right
                    // away instead of waiting for the LiveData to emit, and returning true
                    // consumes the action.
                    EditorInfo.IME_ACTION_SEARCH -> {
                        viewModel.reset()
                        viewModel.search(searchBar.text.toString())
                        applyViewState(isLoading = true)
                        hideKeyboard()
                        true
                    }

                    else -> false
                }
            }

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The clear button hides for whitespace-only text as well, for example "  ".
                    binding.clearButtonRoot.isVisible = !s.isNullOrBlank()
                }
            }
            searchBar.addTextChangedListener(textWatcher)
            return textWatcher
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            // Results scroll in a vertical list, and the shared adapter receives each submitted
            // page.
            searchResults.layoutManager = LinearLayoutManager(this@FAQSearchScreen)
            searchResults.adapter = resultsAdapter
        }
    }
}
