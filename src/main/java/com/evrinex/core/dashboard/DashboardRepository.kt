/*
 * Defines the dashboard data source, keyed by widget and user: it lists attributes for an
 * overview, then lists users either by one attribute or by overview. Both user queries take a
 * search query, a page size and a page number. Each result comes wrapped in ExecutionResult.
 */
package com.evrinex.core.dashboard

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.evrinex.core.dashboard.model.DashboardUser

interface DashboardRepository {

    fun getDashboardAttributes(
        widgetId: Long,
        userId: Long,
        overviewId: String?,
    ): ExecutionResult<List<DashboardAttribute>>

    /**
     * The nullable attributeId here corresponds to a DashboardAttribute id returned by
     * getDashboardAttributes.
     */
    fun getDashboardUsersByAttribute(
        widgetId: Long,
        userId: Long,
        attributeId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int,
    ): ExecutionResult<List<DashboardUser>>

    fun getDashboardUsers(
        widgetId: Long,
        userId: Long,
        overviewId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int,
    ): ExecutionResult<List<DashboardUser>>
}
