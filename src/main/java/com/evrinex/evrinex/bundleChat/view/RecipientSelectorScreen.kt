/*
 * Screen for searching recipients, choosing one and opening a conversation with them. onCreate
 * builds the views, subscribes to the view model's recipient state and conversation event, then
 * asks for the first recipients. Each received page is appended to the adapter's list after loader
 * rows are removed, and the adapter calls back to load the next page. Submitting or clearing a
 * search empties the list, shows the shimmer and resets the view model. The start button asks the
 * view model for a conversation with the selected user, and a received conversation id opens
 * MessagingActivity.
 */
package com.evrinex.evrinex.bundleChat.view

import app.chat.RecipientListAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.data.translate.manager.utils.MessageSelector
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.ActivityRecipientSelectorBinding
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import app.ui.srcAtopFilter
import org.koin.androidx.viewmodel.ext.android.viewModel
import chat.presentation.removeLoaders
import chat.result.ConversationEvent
import chat.result.RecipientsState
import chat.viewmodel.RecipientsViewModel

class RecipientSelectorScreen : BaseToolbarActivity() {

    private val viewModel: RecipientsViewModel by viewModel()
    /**
     * The adapter's callback requests the next page. Being lazy, the adapter is created on first
     * use, which is when setupViews attaches it to the list.
     */
    private val adapter by lazy { RecipientListAdapter({ viewModel.loadNextPage() }) }

    private lateinit var binding: ActivityRecipientSelectorBinding

    private fun observeViewModel() {
        // Every recipients state hides the shimmer first. Of the three states, only the empty
        // state can show the no-results view.
        observeLiveDataActivity(viewModel.recipients, this) { state ->
            updateVisibility(loading = false)
            when (state) {
                is RecipientsState.RecipientsReceived -> {
                    // A fresh copy is built so the adapter gets a new list instance. For example,
                    // [A, B, loader] plus a page [C] becomes [A, B, C].
                    val participants = ArrayList(adapter.currentList)
                        .removeLoaders()
                        .apply { addAll(state.recipients) }
                    adapter.submitList(participants)
                }
                is RecipientsState.RecipientsEmpty -> {
                    val participants = ArrayList(adapter.currentList)
                        .removeLoaders()
                    adapter.submitList(participants)
                    // No-results shows only when nothing remains. An empty page after [A, loader]
                    // leaves [A], and the list stays visible.
                    updateVisibility(loading = false, noResults = participants.isEmpty())
                }
                is RecipientsState.Error -> {
                    // An error keeps whatever list is already shown.
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
        observeEventActivity(viewModel.conversationResult, this) { state ->
            when (state) {
                is ConversationEvent.ConversationReceived -> {
                    openConversation(state.conversationId)
                }
                is ConversationEvent.Error -> {
                    // Hides the shimmer that createConversation turned on.
                    updateVisibility(loading = false)
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun updateVisibility(
        loading: Boolean,
        noResults: Boolean = false
    ) {
        // The list shows only when neither flag is set. loading=true hides the list, shows the
        // shimmer and hides the empty view.
        val showList = loading.not() && noResults.not()
        with(binding) {
            participantsList.isVisible = showList
            shimmerViewContainer.setShimmerVisible(loading)
            emptyContentRoot.isGone = noResults.not()
        }
    }

    private fun setupViews(): RecyclerView = with(binding) {
        val tintColor = ColorStateList.valueOf(colorSecondary)
        startChatButton.backgroundTintList = tintColor
        startChatButton.colorFilter = srcAtopFilter(Color.WHITE)
        startChatButton.setOnClickListener { createConversation() }

        emptyState.setTranslatedText(R.string.label_no_results, Color.WHITE)
        clearButton.setOnClickListener { clearSearch() }

        setupToolbar(toolbar, false)
        toolbar.setBackgroundColor(Color.WHITE)
        participantsHeader.setTranslatedText(R.string.label_participants, Color.WHITE)
        // The search action restarts paging with the current query. Other actions return false so
        // their default handling still runs.
        searchBar.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                resetSearch()
                true
            } else {
                false
            }
        }
        searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing only stores the query. No request is made until the search action or a
                // reset.
                viewModel.searchQuery = s.toString()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })

        participantsList.apply {
            layoutManager = LinearLayoutManager(this@RecipientSelectorScreen)
            adapter = this@RecipientSelectorScreen.adapter
        }
    }

    private fun clearSearch() {
        binding.searchBar.text?.clear()
        adapter.submitList(emptyList())
        updateVisibility(loading = true)
        // Unlike resetSearch, this also clears the text and calls reset rather than resetPaging.
        viewModel.reset()
    }

    private fun openConversation(conversationId: Long) {
        updateVisibility(loading = false)
        Intent(this, MessagingActivity::class.java).run {
            putExtra("intent_extra_conversation_id", conversationId)
            startActivity(this)
        }
    }

    private fun createConversation() {
        // With no selected user, a toast is shown and nothing is requested. Count 0 is passed to
        // choose the message form for that count.
        val hydraId = adapter.getSelectedUser()?.hydraId
            ?: return Toast.makeText(
                this,
                MessageSelector.choose(getString(R.string.label_community_members_plural), 0, locale),
                Toast.LENGTH_LONG
            ).show()

        // The shimmer stays until a conversation event arrives. The error branch or
        // openConversation hides it.
        updateVisibility(loading = true)
        viewModel.startConversation(ConversationBody(listOf(hydraId)))
    }

    private fun resetSearch() {
        adapter.submitList(emptyList())
        hideKeyboard()
        updateVisibility(loading = true)
        viewModel.resetPaging()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupViews and the observers, which both read it.
        binding = ActivityRecipientSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()

        // The first request is made only after the observers are attached.
        viewModel.getRecipients()
    }
}
