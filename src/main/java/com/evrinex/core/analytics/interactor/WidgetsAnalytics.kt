/*
 * Forwards widget and dashboard interactions to EvrinexAnalytics, with one suspend method per
 * InteractionEvent constant; each method passes the caller's Bundle through unchanged and differs
 * from the others only in which event it sends.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetsAnalytics(
    private val analytics: EvrinexAnalytics
) {
    suspend fun logViewFullWidget(params: Bundle) {
        // The send runs on Dispatchers.IO, so a caller on the main thread suspends instead of
        // blocking, and it resumes once sendInteractionEvent returns.
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(InteractionEvent.VIEW_FULL_WIDGET, params)
        }
    }

    suspend fun logOverviewDashboard(params: Bundle) {
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(InteractionEvent.WIDGET_DASHBOARD_OVERVIEW, params)
        }
    }

    suspend fun logFilterDashboard(params: Bundle) {
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(InteractionEvent.WIDGET_DASHBOARD_FILTER, params)
        }
    }

    suspend fun logContactDashboard(params: Bundle) {
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(InteractionEvent.WIDGET_DASHBOARD_CONTACT, params)
        }
    }
}
