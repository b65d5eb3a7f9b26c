/*
 * Sends InteractionEvent.OPEN_FACEBOOK_CHATBOT with the caller's Bundle through EvrinexAnalytics
 * on Dispatchers.IO.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class YanbalAnalytics(
    private val analytics: EvrinexAnalytics
) {

    suspend fun logYanbalChatBotClick(params: Bundle) {
        // The caller stays suspended until the send returns.
        withContext(Dispatchers.IO) {
            analytics.sendInteractionEvent(InteractionEvent.OPEN_FACEBOOK_CHATBOT, params)
        }
    }

}
