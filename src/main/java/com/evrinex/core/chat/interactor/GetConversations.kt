/*
 * Use case that fetches the conversation list from ChatRepository on the IO dispatcher.
 */
package com.evrinex.core.chat.interactor

import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetConversations(
    private val repository: ChatRepository
) {
    /**
     * Called like a function on the instance; the caller suspends and gets the repository's result
     * unchanged.
     */
    suspend operator fun invoke(): ExecutionResult<List<Conversation>> =
        withContext(Dispatchers.IO) {
            return@withContext repository.getConversations()
        }
}
