/*
 * Sends sales-script and outreach interaction events to EvrinexAnalytics, with one fixed
 * InteractionEvent per method and the caller's Bundle passed through unchanged. Every method
 * switches to Dispatchers.IO, so it must be called from a coroutine. The only state is the
 * injected analytics instance, so the calls need no particular order.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesScriptAnalytics(private val analytics: EvrinexAnalytics) {

    /**
     * Sending runs in the Dispatchers.IO context; the caller suspends until sendInteractionEvent
     * returns, and its exceptions reach the caller.
     */
    suspend fun logViewSalesScript(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.VIEW_SALES_SCRIPT,
            params
        )
    }

    /**
     * The function's result is whatever sendInteractionEvent returns, because withContext yields
     * its block's last expression.
     */
    suspend fun logSendToContactScript(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.SEND_TO_CONTACT_SALES_SCRIPT,
            params
        )
    }

    /**
     * Identical to logSendToContactScript except for the SEND_TO_CONTACT_DL_ITEM constant.
     */
    suspend fun logSendToContactDLItem(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.SEND_TO_CONTACT_DL_ITEM,
            params
        )
    }

    suspend fun completeOutreachEvent(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.COMPLETE_OUTREACH_EVENT,
            params
        )
    }

    /**
     * Differs from completeOutreachEvent only in the event constant, so any details must travel in
     * params.
     */
    suspend fun declineOutreachEvent(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(
            InteractionEvent.DECLINE_OUTREACH_EVENT,
            params
        )
    }

}
