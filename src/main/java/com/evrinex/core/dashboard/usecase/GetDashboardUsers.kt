/*
 * Fetches one page of dashboard users for a widget and user, with a nullable search query, by
 * running the repository call on the IO dispatcher.
 */
package com.evrinex.core.dashboard.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.model.DashboardUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDashboardUsers(
    private val repository: DashboardRepository
) {
    /**
     * itemsPerPage and page are not checked here, so their valid ranges are whatever the
     * repository accepts.
     */
    suspend operator fun invoke(
        widgetId: Long,
        userId: Long,
        overviewId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int
    ): ExecutionResult<List<DashboardUser>> = withContext(Dispatchers.IO) {
        repository.getDashboardUsers(widgetId, userId, overviewId, searchQuery, itemsPerPage, page)
    }
}
