/*
 * Drives a paged chat thread: loadMessages fetches one page, maps each Message to a
 * ChatMessageItem and publishes it on messagesState, while sending and reacting publish on
 * sendMessageState and likeState. The page counter is the only state kept between calls;
 * reloadMessages and loadNextPage raise it before loading, and loadMessages lowers it when a later
 * page fails. Reactions never change stored items: callers pass the list they show and receive an
 * updated copy inside the reaction state.
 */
package chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import chat.presentation.ChatMessageItem
import chat.presentation.ChatMessageItemFactory
import chat.presentation.appendLoader
import chat.result.MessagesState
import chat.result.MessagesState.MessagesEmpty
import chat.result.MessagesState.MessagesReceived
import chat.result.ReactionState
import chat.result.SendState
import chat.result.SendState.MessageSent
import com.evrinex.core.chat.interactor.GetMessagesById
import com.evrinex.core.chat.interactor.SendMessage
import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.model.MessageBody
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.like.LikeMessage
import com.evrinex.core.like.UnlikeMessage
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MessagesViewModel(
    private val getMessagesById: GetMessagesById,
    private val sendMessage: SendMessage,
    private val likeMessage: LikeMessage,
    private val unlikeMessage: UnlikeMessage,
    private val chatMessageMapper: ChatMessageItemFactory
) : ScopedViewModel() {

    val messagesState = MutableLiveData<MessagesState>()
    val sendMessageState = MutableLiveData<SendState>()
    val likeState = MutableLiveData<ReactionState>()
    val messagesList = SingleLiveEvent<List<ChatMessageItem>>()

    /**
     * Starts at 1 and is lowered only while above 1, so it never drops below 1.
     */
    private var page = 1

    fun prependMessage(currentList: List<ChatMessageItem>, message: Message) {
        val newList = currentList.toMutableList()
        // The caller's list is copied first, so it stays unchanged and the one-shot event carries
        // a new list.
        newList.add(0, chatMessageMapper.toChatMessageItem(message))
        messagesList.value = newList
    }

    fun prependItem(currentList: List<ChatMessageItem>, chatItem: ChatMessageItem) {
        val newList = currentList.toMutableList()
        newList.add(0, chatItem)
        messagesList.value = newList
    }

    /**
     * withLikeUpdated runs only after unlikeMessage succeeds, so a failed call emits Error and
     * leaves the shown counts as they were.
     */
    fun dislikeMessage(messageId: Long, position: Int, currentList: List<ChatMessageItem>): Job =
        viewModelScope.launch {
            when (val result = unlikeMessage(messageId)) {
                is ExecutionResult.Success -> {
                    likeState.value =
                        ReactionState.Dislike(
                            withLikeUpdated(position, false, currentList)
                        )
                }
                is ExecutionResult.ApiError -> likeState.value =
                    ReactionState.Error(result.modifiedResponse)
                is ExecutionResult.NetworkError -> likeState.value =
                    ReactionState.Error(result.errorMessage)
            }
        }

    fun likeMessage(messageId: Long, position: Int, currentList: List<ChatMessageItem>): Job = viewModelScope.launch {
        when (val result = likeMessage(messageId)) {
            is ExecutionResult.Success -> likeState.value =
                ReactionState.Like(
                    withLikeUpdated(position, true, currentList)
                )
            is ExecutionResult.ApiError -> likeState.value =
                ReactionState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> likeState.value =
                ReactionState.Error(result.errorMessage)
        }
    }

    fun loadMessages(messageId: Long): Job = viewModelScope.launch {
        val result = getMessagesById(messageId, page)
        // A failed later page steps back, so the next load asks for it again.
        if (result !is ExecutionResult.Success && page > 1) page--
        when (result) {
            is ExecutionResult.Success -> {
                // An empty first page still yields MessagesReceived; only an empty later page
                // becomes MessagesEmpty. Example: loadNextPage moves page from 1 to 2, the result
                // is empty, MessagesEmpty is emitted and page stays at 2.
                if (page > 1 && result.data.isEmpty()) {
                    messagesState.value = MessagesEmpty
                } else {
                    val items = result.data.map { message ->
                        chatMessageMapper.toChatMessageItem(message)
                    }

                    messagesState.value = MessagesReceived(chatItems = items.appendLoader())
                }
            }
            is ExecutionResult.ApiError -> messagesState.value =
                MessagesState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> messagesState.value =
                MessagesState.Error(result.errorMessage)
        }
    }

    fun reloadMessages(messageId: Long) {
        // A retry lands on the failed page again because loadMessages already stepped back.
        // Example: page 2 fails and drops to 1, then this raises it to 2 and requests page 2.
        page++
        loadMessages(messageId)
    }

    fun loadNextPage(messageId: Long) {
        page++
        loadMessages(messageId)
    }

    fun sendMessage(messageId: Long, message: String): Job = viewModelScope.launch {
        // On success the Message returned by the call is mapped, not the typed text.
        when (val result = sendMessage(messageId, MessageBody(message))) {
            is ExecutionResult.Success -> sendMessageState.value =
                MessageSent(chatMessageMapper.toChatMessageItem(result.data))
            is ExecutionResult.ApiError -> sendMessageState.value =
                SendState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> sendMessageState.value =
                SendState.Error(result.errorMessage)
        }
    }

    // Returns a copy of the list where the message at the given position carries the new like state.
    fun withLikeUpdated(
        position: Int,
        isLiked: Boolean,
        currentList: List<ChatMessageItem>
    ): List<ChatMessageItem> {
        val newList = currentList.toMutableList()
        // An item whose message is null is left as is; a position outside the list throws
        // IndexOutOfBoundsException.
        newList[position].message?.let {
            it.copy().apply {
                this.isLiked = isLiked
                // Liking adds one; unliking subtracts one but floors at 0. Example: 0 with isLiked
                // false stays 0, and 3 with isLiked true becomes 4.
                likesCount = if (isLiked) {
                    ++likesCount
                } else if (likesCount == 0) {
                    0
                } else {
                    --likesCount
                }
                // Cleared on every update, whatever it held before.
                isDisabled = false
            }.let { message ->
                newList[position] = newList[position].copy(message = message)
            }
        }
        return newList
    }
}
