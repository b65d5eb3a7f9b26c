/*
 * Reports the five-minute session event to EvrinexAnalytics, passing the caller's Bundle through
 * unchanged.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimeAnalytics(private val analytics: EvrinexAnalytics) {

    /**
     * The caller suspends on Dispatchers.IO, and the result of sendInteractionEvent becomes this
     * function's result.
     */
    suspend fun logFiveMinEvent(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.FIVE_MIN_SESSION,
            params
        )
    }
}
