/*
 * Fetches the dashboard attributes for one widget and user, moving the repository call onto the IO
 * dispatcher so the caller suspends instead of blocking.
 */
package com.evrinex.core.dashboard.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.model.DashboardAttribute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDashboardAttributes(
    private val repository: DashboardRepository
) {
    suspend operator fun invoke(widgetId: Long, userId: Long, overviewId: String?): ExecutionResult<List<DashboardAttribute>> = withContext(
        Dispatchers.IO) {
        // The repository's ExecutionResult is returned as is, and a null overviewId is forwarded
        // unchanged.
        repository.getDashboardAttributes(widgetId, userId, overviewId)
    }
}
