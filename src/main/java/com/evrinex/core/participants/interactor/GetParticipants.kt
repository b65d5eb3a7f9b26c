/*
 * Moves the blocking participants query onto the IO dispatcher and returns the repository's result
 * unchanged.
 */
package com.evrinex.core.participants.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetParticipants(
        private val participantsRepository: ParticipantsRepository) {

    /**
     * Both url and nameFilter are nullable and passed straight through; this layer applies no
     * defaults or validation.
     */
    suspend fun execute(url: String?, page: Int, nameFilter: String?): ExecutionResult<Participants> {
        return withContext(Dispatchers.IO) {
            participantsRepository.getParticipants(url, page, nameFilter)
        }
    }
}
