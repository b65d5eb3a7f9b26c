package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchAnalytics(private val analytics: EvrinexAnalytics) {

    /**
     * Sends on Dispatchers.IO; the caller suspends until sendInteractionEvent completes and gets
     * its result or exception.
     */
    suspend fun logSearchAction(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.SEARCH_RESULTS,
            params
        )
    }
}
