/*
 * Reads the analytics parameter list from the repository on Dispatchers.IO and returns the
 * repository's ExecutionResult as is.
 */
package com.evrinex.core.analytics.interactor

import com.evrinex.core.analytics.model.AnalyticsParameter
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAnalyticsParameters(private val repository: EvrinexAnalytics) {
    /**
     * The operator invoke lets callers run the use case by calling the instance like a function.
     */
    suspend operator fun invoke(): ExecutionResult<List<AnalyticsParameter>> = withContext(Dispatchers.IO) {
        repository.getAnalyticsParameters()
    }
}
