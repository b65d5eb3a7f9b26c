/*
 * Serves shared items by converting the domain payload to an entity, calling the remote service
 * and mapping the reply back to a domain model.
 */
package com.evrinex.data.sharing.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.sharing.model.SharedItem
import com.evrinex.core.sharing.model.SharingPayload
import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.sharing.entity.toEntity

internal class SharingRepositoryImpl(
    private val service: EvrinexService,
) : SharingRepository {
    override fun getSharedItem(payload: SharingPayload): ExecutionResult<SharedItem> {
        // apiCall wraps the request, and toResource applies toModel to the response to produce the
        // ExecutionResult.
        return apiCall { service.getShareableItem(payload.toEntity()) }
            .toResource { it.toModel() }
    }
}
