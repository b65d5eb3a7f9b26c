/*
 * Loads the campaign calendar from the repository on the IO dispatcher, so callers just suspend
 * while the fetch runs off their thread.
 */
package com.evrinex.core.yanbal.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.repository.YanbalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YanbalCampaignCalendar(
    private val repo: YanbalRepository,
) {

    /**
     * The return type uses the model's full name because this class has the same simple name.
     */
    suspend operator fun invoke(): ExecutionResult<com.evrinex.core.yanbal.model.YanbalCampaignCalendar> {
        return withContext(Dispatchers.IO) {
            repo.getCampaignCalendar()
        }
    }

}
