/*
 * Reads a participant list from the launching intent once, then shows either all of it or a
 * name-filtered subset, switching to an empty label when nothing matches. Each edit in the search
 * bar runs the filter again over the full list, so a new query never narrows an earlier result.
 * The clear button empties the bar, which fires the watcher and brings the full list back. The
 * show("") call at the end of onCreate fills the list before any typing.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.adapters.ParticipantAdapter
import app.ui.binding.ParticipantsListBinding
import com.evrinex.core.leaderboards.model.Participant
import org.koin.android.ext.android.inject

/**
 * Lists the participants a leaders widget hands over in "participants_list". Typing filters them
 * by name; a tap opens the participant's profile.
 */
class WidgetParticipantsListScreen : ProfileActivity() {

    private val adapter: ParticipantAdapter by inject()

    /**
     * Built on first use by show. A missing extra gives an empty list, so the empty label appears
     * instead of a failure. From API 33 the typed getter is used because the untyped one is
     * deprecated there.
     */
    private val participants: List<Participant> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("participants_list", Participant::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Participant>("participants_list")
        } ?: emptyList()
    }

    private lateinit var binding: ParticipantsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ParticipantsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.n900))
        binding.toolbarTitle.setTranslatedText(R.string.label_participants, -1)
        binding.searchEmptyLabel.setTranslatedText(R.string.label_no_results, -1)
        binding.searchIcon.setColorFilter(colorSecondary)
        binding.clearIcon.setColorFilter(colorSecondary)
        binding.clearButton.setOnClickListener { binding.searchBar.text?.clear() }
        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // This also runs for the clear button's clear(), so clearing the bar calls show with
            // an empty query.
            override fun afterTextChanged(s: Editable?) = show(s?.toString().orEmpty())
        })
        binding.participantsList.adapter = adapter
        // The shimmer is hidden at once because the data already comes in the intent and nothing
        // is loaded.
        binding.shimmerViewContainer.visibility = View.GONE
        show("")
    }

    private fun show(query: String) {
        // A blank query keeps every participant. Otherwise the trimmed query must be a
        // case-insensitive substring of fullName, and a null fullName never matches. For example,
        // " ann " keeps "SANNA" and "Annex" but drops an entry whose fullName is null.
        val shown = participants.filter { query.isBlank() || it.fullName?.contains(query.trim(), ignoreCase = true) == true }
        binding.emptyContentRoot.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        binding.participantsList.visibility = if (shown.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(shown)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow goes through the back dispatcher, so any registered back callbacks
            // run just as they do for the system back key.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
