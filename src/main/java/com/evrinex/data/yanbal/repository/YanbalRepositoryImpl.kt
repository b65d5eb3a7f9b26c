/*
 * Implements YanbalRepository by wrapping the service's campaign-calendar request in apiCall and
 * mapping the returned entity to the core model through toResource.
 */
package com.evrinex.data.yanbal.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.model.YanbalCampaignCalendar
import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class YanbalRepositoryImpl(private val service: EvrinexService) : YanbalRepository {

    override fun getCampaignCalendar(): ExecutionResult<YanbalCampaignCalendar> =
        apiCall { service.getYanbalCampaignCalendar() }.toResource { it.toModel() }
}
