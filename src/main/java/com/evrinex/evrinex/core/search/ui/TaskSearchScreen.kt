/*
 * Runs a text search screen. Pressing the keyboard's search action resets the view model and
 * starts a search, and the view model's search state then switches between the shimmer loader, the
 * results list and the empty state. The adapter's second callback asks the view model for the next
 * page. Item clicks go to the view model along with a SearchNavigator, and navigation events come
 * back as screen launches or dialogs. Views and observers are set up before state is restored from
 * the intent extras and a stored query is put in the search bar.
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
import app.ui.observeLiveDataActivity
import app.ui.setClickAction
import app.ui.setDrawableColor
import app.ui.setDrawableColorFilter
import app.ui.setShimmerVisible
import app.ui.srcAtopFilter
import app.ui2.setTextAndMoveCursor
import app.search.NavigationEvent
import app.search.ItemClickAction
import app.task.ui.SearchNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.search.viewmodel.TaskSearchViewModel

class TaskSearchScreen : BaseToolbarActivity() {
    private lateinit var binding: ActivityDocumentSearchBinding

    private val viewModel: TaskSearchViewModel by viewModel()
    /**
     * Built while the activity is being constructed, before onCreate, and handed to the view model
     * on every item click.
     */
    private val viewModelHandler = SearchNavigator(this, getLauncher())
    private val adapter =
        SearchResultsAdapter(::handleClickItemEvent, {
            viewModel.loadNextPage()
        })

    /**
     * Lazy because reading a color needs the activity's resources, which field initializers run
     * too early to use; it is first read in setupSearchBar.
     */
    private val whiteOpacity80Color: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.white_opacity_80
        )
    }
    private val grayOpacity60Color: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.gray_color_opacity_60
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDocumentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Views and observers come before restoreState, so the binding exists when the first state
        // emission is drawn.
        setupViews()
        observeViewModel()

        val extras = intent.extras
        viewModel.restoreState(extras)

        extras?.let {
            // A missing key gives an empty query, which leaves the bar empty and the clear button
            // hidden. Setting the text does not start a search, since only the keyboard search
            // action does.
            val query = it.getString("selected_search_query_extra", "")
            setTextAndMoveCursor(binding.searchBar, query)
        }
    }

    private fun observeViewModel() {
        observeLiveDataActivity(viewModel.searchState, this) {
            when (it) {
                is Resource.Loading -> {
                    updateContentVisibility(isLoading = true)
                }

                is Resource.Error -> {
                    // The empty state shows only when the adapter holds no items, so results
                    // already shown stay visible after a failed load.
                    updateContentVisibility(isLoading = false, adapter.currentList.isEmpty())
                    applySearchQuery(it.message)
                }

                is Resource.Completed -> {
                    updateContentVisibility(isLoading = false, isEmpty = it.data.isEmpty())
                    adapter.submitList(it.data)
                }
            }
        }
        observeLiveDataActivity(viewModel.navigation, this) {
            when (it) {
                is NavigationEvent.ShowScreenEvent -> {
                    startActivity(it.intent)
                }

                is NavigationEvent.ShowDialogEvent -> {
                    it.fragment.show(supportFragmentManager, it.tag)
                }
            }
        }
    }

    /**
     * Loading hides the list, shows the shimmer and, because isEmpty defaults to false, hides the
     * empty view. A completed search with zero items hides the list and shows the empty view, and
     * with three items it shows only the list.
     */
    private fun updateContentVisibility(isLoading: Boolean, isEmpty: Boolean = false) {
        binding.searchResults.visibility =
            if (isLoading || isEmpty) View.GONE else View.VISIBLE
        setShimmerVisible(binding.loader, isLoading)
        binding.emptyContentRoot.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun handleClickItemEvent(result: ItemClickAction) {
        viewModel.onItemClicked(result, viewModelHandler)
    }

    private fun setupViews() {
        binding.iconSearch.setColorFilter(colorSecondary)

        // Clearing the text fires onTextChanged with blank text, which hides this button.
        binding.clearButtonRoot.setOnClickListener {
            binding.searchBar.text?.clear()
            binding.searchBar.requestFocus()
            toggleKeyboard()
        }
        binding.iconHome.setColorFilter(colorSecondary)

        binding.iconHome.setClickAction {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.iconClear.setColorFilter(srcAtopFilter(colorSecondary))
        binding.emptyState.setTranslatedText(R.string.label_no_results, -1)

        setupSearchBar()
        setupResultsList()
    }

    private fun setupResultsList() {
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = adapter
    }

    private fun setupSearchBar(): TextWatcher {
        binding.searchBar.requestFocus()
        binding.searchBarContainer.background.setDrawableColor(whiteOpacity80Color)
        binding.searchBarContainer.background.setDrawableColorFilter(
            grayOpacity60Color,
            1
        )

        binding.searchBar.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //no op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A query of only spaces counts as blank and also hides the clear button.
                binding.clearButtonRoot.visibility =
                    if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                //no op
            }
        }
        binding.searchBar.addTextChangedListener(textWatcher)
        return textWatcher
    }

    private fun onEditorAction(actionId: Int): Boolean {
        // Returns true only for the search action, which consumes it; any other action returns
        // false and gets default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // reset is called before each new search, and the loader is shown at once, without
            // waiting for the first Loading emission.
            viewModel.reset()
            viewModel.search(binding.searchBar.text.toString())
            updateContentVisibility(true)
            hideKeyboard()
            true
        } else false
    }
}
