/*
 * Use case that loads one page of a conversation's messages from ChatRepository on the IO
 * dispatcher.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Message
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetMessagesById(
    private val repository: ChatRepository
) {
    suspend operator fun invoke(conversationId: Long, page: Int): ExecutionResult<List<Message>> =
        withContext(Dispatchers.IO) {
            // Both arguments pass straight through by name; the repository alone decides how pages
            // are numbered.
            return@withContext repository.getMessagesByConversationId(conversationId = conversationId, page = page)
        }
}
