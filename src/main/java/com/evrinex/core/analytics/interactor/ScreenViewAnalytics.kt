/*
 * Sends a SCREEN_VIEW interaction event with the caller's Bundle.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics

class ScreenViewAnalytics(private val analytics: EvrinexAnalytics) {

    /**
     * Not a suspend function, so sending runs on the calling thread with no switch to
     * Dispatchers.IO.
     */
    fun logScreenView(params: Bundle) {
        analytics.sendInteractionEvent(
            InteractionEvent.SCREEN_VIEW,
            params
        )
    }
}
