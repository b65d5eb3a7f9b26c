/*
 * Declares the analytics contract: sending an interaction event with a Bundle of parameters, and
 * fetching the available analytics parameters as an ExecutionResult.
 */
package com.evrinex.core.analytics.repository

import android.os.Bundle
import com.evrinex.core.analytics.model.AnalyticsParameter
import com.evrinex.core.analytics.model.InteractionEvent
import com.evrinex.core.common.usecase.ExecutionResult

interface EvrinexAnalytics {
    fun sendInteractionEvent(event: InteractionEvent, parameters: Bundle)

    fun getAnalyticsParameters(): ExecutionResult<List<AnalyticsParameter>>
}
