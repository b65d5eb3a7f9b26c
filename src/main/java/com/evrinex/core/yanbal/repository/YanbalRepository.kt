/*
 * Loads the campaign calendar; the call takes no parameters and returns one calendar.
 */
package com.evrinex.core.yanbal.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.model.YanbalCampaignCalendar

interface YanbalRepository {
    fun getCampaignCalendar(): ExecutionResult<YanbalCampaignCalendar>
}
