/*
 * Runs the blocking repository lookup of a badge's participants on the IO dispatcher, so a
 * suspending caller never blocks its own thread.
 */
package com.evrinex.core.participants.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetBadgeParticipants(private val repository: ParticipantsRepository) {
    /**
     * The repository's result is returned unchanged, with no mapping or error handling in this
     * layer.
     */
    suspend operator fun invoke(badgeId: Long, page: Int): ExecutionResult<Participants> {
        return withContext(Dispatchers.IO) {
            repository.getBadgeParticipants(badgeId, page)
        }
    }
}
