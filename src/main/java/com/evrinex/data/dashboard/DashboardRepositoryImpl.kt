/*
 * Fetches dashboard data from the service and turns each response into a list of core models. Each
 * method wraps its service call in apiCall, then toResource maps the response's hydraCollection
 * one element at a time, so the list keeps the server's order and length.
 */
package com.evrinex.data.dashboard

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.evrinex.core.dashboard.model.DashboardUser
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class DashboardRepositoryImpl(
    private val service: EvrinexService
) : DashboardRepository {

    /**
     * A null overviewId is forwarded to the service without a default.
     */
    override fun getDashboardAttributes(
        widgetId: Long,
        userId: Long,
        overviewId: String?
    ): ExecutionResult<List<DashboardAttribute>> {
        return apiCall { service.getDashboardAttributes(widgetId, userId, overviewId) }
            .toResource { dashboardAttributes -> dashboardAttributes.hydraCollection.map { it.toModel() } }
    }

    override fun getDashboardUsers(
        widgetId: Long,
        userId: Long,
        overviewId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int
    ): ExecutionResult<List<DashboardUser>> {
        // Paging is left to the service: itemsPerPage and page are passed on unchanged, and an
        // empty page maps to an empty list.
        return apiCall { service.getDashboardUsers(widgetId, userId, overviewId, searchQuery, itemsPerPage, page) }
            .toResource { dashboardUsers -> dashboardUsers.hydraCollection.map { it.toModel() } }
    }

    override fun getDashboardUsersByAttribute(
        widgetId: Long,
        userId: Long,
        attributeId: String?,
        searchQuery: String?,
        itemsPerPage: Int,
        page: Int
    ): ExecutionResult<List<DashboardUser>> {
        // Uses the same paging as getDashboardUsers, but filters by attributeId instead of
        // overviewId; a null attributeId is passed on as is.
        return apiCall {
            service.getDashboardUsersByAttribute(widgetId, userId, attributeId, searchQuery, itemsPerPage, page)
        }
            .toResource { dashboardUsers -> dashboardUsers.hydraCollection.map { it.toModel() } }
    }
}
