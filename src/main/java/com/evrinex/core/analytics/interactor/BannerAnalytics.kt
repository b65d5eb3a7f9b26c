/*
 * Logs a homepage banner click interaction with the given parameter bundle. The send runs on
 * Dispatchers.IO, and the call returns whatever sendInteractionEvent returns.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BannerAnalytics(
    private val analytics: EvrinexAnalytics,
) {
    suspend fun logBannerClick(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.HOMEPAGE_BANNER_CLICK, params)
    }
}
