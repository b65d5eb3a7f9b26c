/*
 * An activity that lists participants and lets the user search them, driven by
 * ParticipantsViewModel's state LiveData. Each edit copies the typed text into searchQuery. The
 * list reloads only on the keyboard search action or the clear button, and both copy the query
 * into loadedQuery so that later pages use the submitted query. onCreate inflates the layout,
 * starts observing, sets up the views, and then hands the intent extras to the view model. A
 * Loading state shows a shimmer, Completed shows either the list or a no-results label, and Error
 * shows a toast.
 */
package com.evrinex.evrinex.core.common.view.refactor

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import app.ui.binding.ParticipantsListBinding
import org.koin.android.ext.android.inject
import app.participants.ParticipantsAdapter
import app.participants.ParticipantsViewModel
import app.resource.Resource
import app.ui.dpToPx
import app.ui.hideKeyboard
import app.ui.observeLiveData
import app.ui.resetTint
import app.ui.setShimmerVisible
import app.ui.tintDrawableWithMode

class ParticipantsListScreen : ProfileActivity(), TextView.OnEditorActionListener {
    private val viewModel: ParticipantsViewModel by inject()
    /**
     * Requests the next page with the query that loaded the list, ignoring text typed but not
     * submitted.
     */
    private val adapter = ParticipantsAdapter { viewModel.loadNextPage(loadedQuery) }

    private val primaryTextColor: Int by lazy { ContextCompat.getColor(this, R.color.n900) }
    private val secondaryTextColor: Int by lazy { ContextCompat.getColor(this, R.color.n500) }

    /**
     * Holds the search bar text as typed. It reaches the view model only when a search is
     * submitted or cleared.
     */
    private var searchQuery: String = ""

    /**
     * Starts as "", so requests for further pages made before any search use an empty query.
     */
    private var loadedQuery: String = ""

    lateinit var binding: ParticipantsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ParticipantsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observeParticipants()
        setupViews()

        // intent.extras may be null when the activity starts without extras.
        viewModel.restoreArguments(intent.extras)
    }

    /**
     * Only the search action is consumed and returns true. Typing "ana" and pressing search sets
     * loadedQuery to "ana", reloads, and hides the keyboard. Any other action returns false, so
     * default handling continues.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (actionId) {
        EditorInfo.IME_ACTION_SEARCH -> {
            loadedQuery = searchQuery
            viewModel.reload(searchQuery)
            hideKeyboard(this)
            true
        }
        else -> false
    }

    private fun setupViews() = with(binding) {
        tintDrawableWithMode(searchBar.background, secondaryTextColor, dpToPx(1))
        resetTint(searchBar.background, 0)

        toolbar.setupToolbar(this@ParticipantsListScreen, false, colorSecondary, -1)

        toolbarTitle.setTextColor(primaryTextColor)
        toolbarTitle.setTranslatedText(R.string.label_participants, -1)

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing
            }

            override fun afterTextChanged(s: Editable?) {
                searchQuery = s.toString()
            }
        })
        searchBar.setOnEditorActionListener(this@ParticipantsListScreen)
        participantsList.adapter = adapter
        searchIcon.setColorFilter(colorSecondary, PorterDuff.Mode.SRC_ATOP)

        searchEmptyLabel.setTranslatedText(R.string.label_no_results, -1)


        clearIcon.setColorFilter(colorSecondary)
        // Empties the field, both queries and the adapter, then reloads with "". Emptying the
        // adapter first clears the old results before the new state arrives.
        clearButton.setOnClickListener {
            searchBar.text?.clear()
            searchQuery = ""
            adapter.submitList(emptyList())
            loadedQuery = searchQuery
            viewModel.reload(searchQuery)
        }
    }

    private fun observeParticipants() {
        observeLiveData(viewModel.state, this) { value ->
            when (value) {
                is Resource.Completed -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // Empty data shows the no-results label and hides the list; non-empty data
                    // does the reverse.
                    binding.emptyContentRoot.visibility =
                        if (value.data.isEmpty()) View.VISIBLE else View.GONE
                    binding.participantsList.visibility =
                        if (value.data.isEmpty()) View.GONE else View.VISIBLE
                    adapter.submitList(value.data)
                }


                is Resource.Error -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    // If Loading came before, both the list and the empty label stay hidden, so
                    // the toast is the only sign of the failure.
                    showToast(value.message)
                }

                is Resource.Loading -> {
                    binding.shimmerViewContainer.setShimmerVisible(true)
                    binding.participantsList.visibility = View.GONE
                    binding.emptyContentRoot.visibility = View.GONE
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up button goes through the back dispatcher, and the method still returns
        // the superclass result for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
