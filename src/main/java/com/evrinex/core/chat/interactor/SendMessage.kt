/*
 * Use case that sends a MessageBody to one conversation through ChatRepository, switching to the
 * IO dispatcher for the call.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.model.MessageBody
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendMessage(
    private val repository: ChatRepository
) {
    /**
     * The caller suspends until the repository returns, and the repository's ExecutionResult is
     * passed back as is.
     */
    suspend operator fun invoke(conversationId: Long, message: MessageBody): ExecutionResult<Message> =
        withContext(Dispatchers.IO) {
            return@withContext repository.sendMessageToConversation(conversationId = conversationId, message = message)
        }
}
