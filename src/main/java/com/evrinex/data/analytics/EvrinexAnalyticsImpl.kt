/*
 * Implements the EvrinexAnalytics contract by sending each interaction event to both Matomo and
 * Firebase, and returns analytics parameters from a runtime cache, calling the service only when
 * the cache is empty. Events other than screen views get default category and action entries
 * written into the caller's Bundle first, so both trackers receive the same enriched bundle.
 */
package com.evrinex.data.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.evrinex.core.analytics.model.AnalyticsParameter
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.data.EvrinexService
import com.evrinex.data.analytics.model.toAction
import com.evrinex.data.analytics.model.toAnalyticsEvent
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toCategory
import com.evrinex.data.common.network.refactor.apiCall

class EvrinexAnalyticsImpl(
    private val analytics: FirebaseAnalytics,
    private val matomoAnalytics: MatomoAnalytics,
    private val service: EvrinexService,
    private val analyticsRuntimeCache: AnalyticsRuntimeCache
) : EvrinexAnalytics {

    /**
     * A cached list is returned directly as Success. On a cache miss, the service response is
     * mapped to models, and the mapped list is stored in the cache inside the same block, so later
     * calls skip the network.
     */
    override fun getAnalyticsParameters(): ExecutionResult<List<AnalyticsParameter>> {
        return analyticsRuntimeCache.analyticsParameters?.let {
            ExecutionResult.Success(it)
        } ?: apiCall { service.getAnalyticsParameters() }.toResource { result ->
            result.map {
                it.toModel()
            }.also {
                analyticsRuntimeCache.analyticsParameters = it
            }
        }
    }

    override fun sendInteractionEvent(event: InteractionEvent, params: Bundle) {
        // Enrichment runs before either tracker is called and changes the caller's own Bundle.
        // SCREEN_VIEW bundles are left without category or action keys.
        if (event != InteractionEvent.SCREEN_VIEW) addAnalyticsParams(params, event)
        matomoAnalytics.trackEvent(event, params)
        analytics.logEvent(event.toAnalyticsEvent(), params)
    }

    /**
     * Only missing keys are filled, so caller values win. For example, a bundle that already
     * carries a category keeps it but still gets an action from event.toAction().
     */
    private fun addAnalyticsParams(params: Bundle, event: InteractionEvent) {
        if (!params.containsKey(InteractionParam.EVENT_CATEGORY.toAnalyticsParam())) {
            params.putString(
                InteractionParam.EVENT_CATEGORY.toAnalyticsParam(),
                event.toCategory()
            )
        }
        if (!params.containsKey(InteractionParam.EVENT_ACTION.toAnalyticsParam())) {
            params.putString(InteractionParam.EVENT_ACTION.toAnalyticsParam(), event.toAction())
        }
    }
}
