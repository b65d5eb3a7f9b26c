/*
 * Contract for paged participant lookups, either by optional url and name filter or by badge id.
 */
package com.evrinex.core.participants.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants

interface ParticipantsRepository {
    fun getParticipants(url: String?, page: Int, nameFilter: String?): ExecutionResult<Participants>
    fun getBadgeParticipants(badgeId: Long, page: Int): ExecutionResult<Participants>
}
