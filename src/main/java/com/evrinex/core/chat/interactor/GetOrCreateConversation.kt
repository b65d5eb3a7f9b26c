/*
 * Use case that hands a ConversationBody to ChatRepository.getOrCreateConversation on the IO
 * dispatcher and returns its result.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.model.ConversationBody
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrCreateConversation(
    private val repository: ChatRepository
) {

    /**
     * Unlike the sibling use cases this is called as execute() rather than invoke; the caller
     * suspends until the repository returns.
     */
    suspend fun execute(body: ConversationBody): ExecutionResult<Conversation> =
        withContext(Dispatchers.IO) {
            return@withContext repository.getOrCreateConversation(body)
        }
}
