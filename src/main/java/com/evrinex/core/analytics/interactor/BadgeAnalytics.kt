/*
 * Logs the badge diploma download interaction with the caller's parameter bundle. The send runs on
 * Dispatchers.IO, off the caller's dispatcher, and the result of sendInteractionEvent is returned.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BadgeAnalytics(
    private val analytics: EvrinexAnalytics,
) {
    suspend fun logBadgeDownloadButtonClick(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.DOWNLOAD_BADGE_DIPLOMA, params)
    }
}
