/*
 * Fetches report page tabs either by id or by slug; both methods follow the same call-then-map
 * path and differ only in which service endpoint they invoke.
 */
package com.evrinex.data.report.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.model.ReportTabs
import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

/**
 * Backs ReportsRepository with EvrinexService and maps each response to the core ReportTabs
 * model.
 */
internal class ReportsRepositoryImpl(private val evrinexService: EvrinexService) :
    ReportsRepository {

    /**
     * The service request runs inside apiCall, and toResource turns that outcome into an
     * ExecutionResult, applying toModel to the returned entity.
     */
    override fun getReportTabsById(id: String): ExecutionResult<ReportTabs> =
        apiCall { evrinexService.getReportPageTabsById(id) }.toResource { it.toModel() }


    override fun getReportTabsBySlug(slug: String): ExecutionResult<ReportTabs> =
        apiCall { evrinexService.getReportPageTabsBySlug(slug) }.toResource { it.toModel() }
}
