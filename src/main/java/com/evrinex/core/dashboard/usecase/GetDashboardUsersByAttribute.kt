/*
 * Fetches one page of dashboard users for a given attribute by running the repository call on the
 * IO dispatcher and returning its ExecutionResult as is.
 */
package com.evrinex.core.dashboard.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.model.DashboardUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetDashboardUsersByAttribute(
    private val repository: DashboardRepository,
) {
    /**
     * This takes the same paging and search arguments as GetDashboardUsers, but keyed by
     * attributeId, which may be null and is forwarded unchanged.
     */
    suspend operator fun invoke(
        widgetId: Long,
        userId: Long,
        attributeId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int
    ): ExecutionResult<List<DashboardUser>> {
        return withContext(Dispatchers.IO) {
            repository.getDashboardUsersByAttribute(widgetId,userId,attributeId,searchQuery,itemsPerPage,page)
        }
    }
}
