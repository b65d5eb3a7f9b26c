/*
 * Loads pages of participants from the service, either for a badge or from a given url with an
 * optional name filter. Each response becomes a Participants model that pairs the mapped
 * hydraCollection with the response's totalItemsCount.
 */
package com.evrinex.data.participants

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.model.Participants
import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class ParticipantsRepositoryImpl(
    private val evrinexService: EvrinexService
) : ParticipantsRepository {

    override fun getBadgeParticipants(
        badgeId: Long,
        page: Int
    ): ExecutionResult<Participants> = apiCall {
        evrinexService.getBadgeParticipants(badgeId, page)
    }.toResource { badgeParticipants ->
        Participants(
            badgeParticipants.hydraCollection.map { it.toModel() },
            badgeParticipants.totalItemsCount
        )
    }

    /**
     * url and nameFilter are nullable and are passed to the service unchanged, with no checks made
     * here.
     */
    override fun getParticipants(
        url: String?,
        page: Int,
        nameFilter: String?
    ): ExecutionResult<Participants> =
        apiCall {
            evrinexService.getParticipants(url, page, nameFilter)
        }.toResource { participants ->
            Participants(
                participants.hydraCollection.map { it.toModel() },
                participants.totalItemsCount
            )
        }

}
