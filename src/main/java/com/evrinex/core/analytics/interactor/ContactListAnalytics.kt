/*
 * Forwards any interaction event the caller picks to the analytics repository, running the send on
 * Dispatchers.IO.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import androidx.core.os.bundleOf
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactListAnalytics(
    private val analytics: EvrinexAnalytics,
) {
    /**
     * Params default to an empty bundle, so an event with no extra data can be logged by passing
     * the event alone.
     */
    suspend fun logContactsEvent(event: InteractionEvent, params: Bundle = bundleOf()) =
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(event, params)
        }
}
