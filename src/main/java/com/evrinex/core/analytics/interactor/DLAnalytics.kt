/*
 * Provides four DL item logging calls: view, download, internal share and public share. Each
 * passes its bundle to sendInteractionEvent with a fixed event, running on Dispatchers.IO.
 */
package com.evrinex.core.analytics.interactor

import android.os.Bundle
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DLAnalytics(
    private val analytics: EvrinexAnalytics,
) {
    suspend fun logDLItemView(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.VIEW_DL_ITEM, params)
    }

    suspend fun logDLItemDownload(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.DOWNLOAD_DL_ITEM, params)
    }

    /**
     * Internal and public shares log separate events, so a caller must choose the method that
     * matches the kind of share.
     */
    suspend fun logDLItemInternalShare(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.INTERNAL_SHARE_DL_ITEM, params)
    }

    suspend fun logDLItemPublicShare(params: Bundle) = withContext(Dispatchers.IO) {
        analytics.sendInteractionEvent(InteractionEvent.PUBLIC_SHARE_DL_ITEM, params)
    }
}
