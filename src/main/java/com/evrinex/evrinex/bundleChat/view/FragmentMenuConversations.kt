/*
 * Shows the user's conversations, with a loading shimmer, an empty-state panel and a button for
 * starting a new chat. Each resume asks the view model to load chats and switches to the loading
 * state. The observed ConversationsState then either fills the adapter or, on error, shows a toast
 * and keeps whatever rows the adapter already holds. Tapping a row opens MessagingActivity with
 * that conversation's id, and the button opens RecipientSelectorScreen. setupViews and
 * observeState run on every onCreateView call.
 */
package com.evrinex.evrinex.bundleChat.view

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.ConversationListAdapter
import app.ui.ViewUtils
import app.ui.binding.ChatsFragmentBinding
import app.ui.observeLiveDataFragment
import app.ui.setShimmerVisible
import chat.result.ConversationsState
import chat.viewmodel.ConversationsViewModel
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.discussion.view.ui.ThemeColors
import com.yanbal.android.maya.pe.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentMenuConversations : BaseFragment(R.layout.layout_fragment_chats) {
    private val viewModel: ConversationsViewModel by viewModel()

    private var showsToolbar = true

    private lateinit var binding: ChatsFragmentBinding

    /**
     * Created on first use in setupViews; each row click hands its conversation id to
     * openMessaging.
     */
    private val conversationAdapter: ConversationListAdapter by lazy {
        ConversationListAdapter { conversationId ->
            openMessaging(conversationId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once, so later onCreateView calls return the same view
        // hierarchy instead of a fresh one.
        if (!::binding.isInitialized) {
            binding = ChatsFragmentBinding.inflate(inflater, container, false)
        }
        setupViews()
        observeState()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from a chat;
        // updateVisibility(true) hides both the list and the empty panel until a state arrives.
        viewModel.loadChats()
        // 0xFFFFFFFF is opaque white in ARGB; it is a Long literal because it exceeds Int range,
        // hence toInt.
        binding.toolbar.toolbarTitle.setTranslatedText(R.string.title_navigation_messages, 0xFFFFFFFF.toInt())
        binding.emptyContentTitle.setTranslatedText(R.string.label_no_conversations, 0xFFFFFFFF.toInt())
        updateVisibility(true)
    }

    override fun showsToolbarOverride(): Boolean = showsToolbar

    private fun observeState() {
        viewModel.chats.observeLiveDataFragment(this) { state ->
            when (state) {
                is ConversationsState.ConversationsReceived -> {
                    updateVisibility(isLoading = false, isEmpty = state.conversations.isEmpty())
                    conversationAdapter.submitList(state.conversations)
                }

                is ConversationsState.Error -> {
                    // The empty panel appears only if no earlier load filled the adapter, e.g.
                    // with itemCount 3 the old list stays visible under the toast.
                    updateVisibility(isLoading = false, isEmpty = conversationAdapter.itemCount == 0)
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun updateVisibility(isLoading: Boolean, isEmpty: Boolean = false) {
        // With isLoading false and isEmpty true, only the empty panel shows; while loading,
        // isEmpty defaults to false, so only the shimmer shows.
        val isDisplayList = !isLoading && !isEmpty
        binding.chatsList.isVisible = isDisplayList
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
        binding.emptyContentRoot.isVisible = isEmpty
    }

    private fun setupViews() {
        binding.createChatButton.setOnClickListener {
            openRecipientSelector(it)
        }

        binding.toolbar.toolbarContainer.setBackgroundColor(Color.WHITE)
        binding.toolbar.toolbarAction.isVisible = false

        binding.createChatButton.backgroundTintList =
            ColorStateList.valueOf(ThemeColors.accentColor)
        binding.createChatButton.setColorFilter(
            ViewUtils.srcAtopFilter(Color.WHITE)
        )

        binding.chatsList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatsList.adapter = conversationAdapter

        binding.emptyContentImage.setColorFilter(
            ThemeColors.accentColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun openRecipientSelector(view: View) {
        startActivity(Intent(requireContext(), RecipientSelectorScreen::class.java))
    }

    private fun openMessaging(conversationId: Long) {
        startActivity(
            Intent(requireContext(), MessagingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The id travels as a Long extra under this exact key.
                putExtra("intent_extra_conversation_id", conversationId)
            }
        )
    }
}
