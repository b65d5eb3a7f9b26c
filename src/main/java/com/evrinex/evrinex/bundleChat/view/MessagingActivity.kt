/*
 * Shows one conversation's messages, lets the user send, like and page through them, and inserts
 * messages that arrive by broadcast while the screen is visible. User actions go to
 * MessagesViewModel together with the adapter's current list, and observers of the view model's
 * LiveData submit the lists it builds back to the adapter. That makes the adapter's currentList
 * the shared state that every list-changing call reads first. Observers are attached before the
 * first load, and the receiver is registered only between onResume and onPause.
 */
package com.evrinex.evrinex.bundleChat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageListAdapter
import app.ui.binding.MessagingBinding
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import chat.presentation.removeLoaders
import chat.result.MessagesState
import chat.result.ReactionState
import chat.result.SendState
import chat.viewmodel.MessagesViewModel
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.chat.model.Message
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.view.refactor.MessageEditor
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagingActivity : BaseToolbarActivity() {

    private lateinit var binding: MessagingBinding

    private val messagesViewModel by viewModel<MessagesViewModel>()

    /**
     * Built on first access in setupViews. The first callback shows the refresh spinner and
     * reloads the conversation; the second routes a like tap with its adapter position.
     */
    private val messagesAdapter: MessageListAdapter by lazy {
        MessageListAdapter(
            { binding.swipeRefresh.isRefreshing = true; messagesViewModel.reloadMessages(conversationId) },
            { position, message -> onLikeClicked(position, message) }
        )
    }

    /**
     * Sends the typed text for the current conversation. The result comes back through
     * sendMessageState, not through this callback.
     */
    private val messageEditor: MessageEditor = MessageEditor { message: String ->
        messagesViewModel.sendMessage(conversationId, message)
    }

    // Adds chat messages delivered by broadcast to the top of the list
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "broadcast_event_chat_new_message" -> {
                    // From API 33 the typed getter is used. Older versions use the untyped getter
                    // with a safe cast, so an extra of another type becomes null and the broadcast
                    // is ignored.
                    val message = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        intent.getParcelableExtra("broadcast_event_chat_new_message", FirebaseMessage::class.java)
                    else @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("broadcast_event_chat_new_message") as? FirebaseMessage
                    message?.let {
                        // A missing nested message still yields a Message, with id 0 and null
                        // sender and body.
                        val messageModel = Message(it.message?.id ?: 0L, it.message?.sender, it.message?.body)
                        val messages = messagesAdapter.currentList
                        messagesViewModel.prependMessage(messages, messageModel)
                        scrollToTop()
                    }
                }
            }
        }
    }

    /**
     * A missing extra gives 0L, and that value is then passed to every view-model call.
     */
    private val conversationId: Long by lazy { intent.getLongExtra("intent_extra_conversation_id", 0L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessagingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        messagesViewModel.loadMessages(conversationId)
        // Runs after loadMessages, and any later messagesState emission clears it.
        setLoadingState(true)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts arriving while paused are not
        // delivered here.
        unregisterReceiver(broadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("broadcast_event_chat_new_message"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun observeViewModel() {
        // Every emission, including Error, hides the shimmer and stops the swipe spinner.
        observeLiveDataActivity(messagesViewModel.messagesState, this) {
            setLoadingState(false)
            binding.swipeRefresh.isRefreshing = false
            when (it) {
                is MessagesState.MessagesReceived -> {
                    // The list is copied before editing, and removeLoaders filters it before the
                    // new page is appended after the existing items. For example, three current
                    // items and a page of two give five items in that order.
                    val readyList = ArrayList(messagesAdapter.currentList).removeLoaders()
                    readyList.addAll(it.chatItems)
                    messagesAdapter.submitList(readyList)
                }
                is MessagesState.MessagesEmpty -> {
                    val readyList = ArrayList(messagesAdapter.currentList).removeLoaders()
                    messagesAdapter.submitList(readyList)
                    setLoadingState(false)
                    binding.swipeRefresh.isRefreshing = false
                }
                is MessagesState.Error -> Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }
        }
        observeLiveDataActivity(messagesViewModel.sendMessageState, this) {
            when (it) {
                is SendState.MessageSent -> {
                    val oldList = messagesAdapter.currentList
                    // The sent message is not added here; the view model builds the new list and
                    // publishes it through messagesList.
                    messagesViewModel.prependItem(oldList, it.message)
                    scrollToTop()
                }
                is SendState.Error -> Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }
        }
        observeEventActivity(messagesViewModel.messagesList, this) {
            messagesAdapter.submitList(it)
        }
        observeLiveDataActivity(messagesViewModel.likeState, this) {
            when (it) {
                is ReactionState.Like -> messagesAdapter.submitList(it.chatItems)
                is ReactionState.Dislike -> messagesAdapter.submitList(it.chatItems)
                is ReactionState.Error -> Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        // The list stays hidden while the shimmer placeholder shows, so only one of the two is
        // visible.
        binding.messagesList.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.shimmerViewContainer.setShimmerVisible(isLoading)
    }

    private fun setupViews(): RecyclerView {
        messageEditor.bindView(binding.editorRoot)
        binding.toolbar.run {
            setupToolbar(toolbarView, false)
            toolbarView.setBackgroundColor(Color.WHITE)
            searchIcon.visibility = View.GONE
            titleView.setTitle(R.string.title_navigation_messages, -1)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // A swipe asks for the next page instead of a reload. The spinner stops when
            // messagesState next emits.
            messagesViewModel.loadNextPage(conversationId)
        }
        return binding.messagesList.apply {
            // The reversed layout draws position 0 at the bottom edge, which is where scrollToTop
            // goes.
            layoutManager = LinearLayoutManager(this@MessagingActivity, RecyclerView.VERTICAL, true)
            adapter = messagesAdapter
        }
    }

    private fun onLikeClicked(position: Int, message: Message) {
        val list = messagesAdapter.currentList
        // The current isLiked value picks the opposite action; the new list arrives through
        // likeState.
        if (message.isLiked) {
            messagesViewModel.dislikeMessage(message.id, position, list)
        } else {
            messagesViewModel.likeMessage(message.id, position, list)
        }
    }

    private fun scrollToTop() {
        binding.messagesList.smoothScrollToPosition(0)
    }

    override fun isAnalyticsEnabled(): Boolean {
        return true
    }

    override fun trackScreen(screenName: String) {
        // The passed screenName is ignored in favour of the conversations value plus the id. With
        // conversationId 42 it reads "<value> (42)".
        super.trackScreen("${InteractionParamValue.SCREEN_NAME_CONVERSATIONS.toAnalyticsParamValue()} ($conversationId)")
    }
}

/**
 * Shows the translated text of the string resource as the toolbar's title.
 */
private fun TranslatableCompatTextView.setTitle(resourceInt: Int, quantity: Int) =
    setTranslatedText(resourceInt, quantity)
