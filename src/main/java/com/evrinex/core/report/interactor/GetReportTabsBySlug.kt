/*
 * Loads report tabs for a given slug by delegating to ReportsRepository on the IO dispatcher.
 */
package com.evrinex.core.report.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.report.model.ReportTabs
import com.evrinex.core.report.repository.ReportsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetReportTabsBySlug(
    private val reportsRepository: ReportsRepository,
) {

    suspend operator fun invoke(slug: String): ExecutionResult<ReportTabs> {
        // withContext suspends the caller instead of blocking its thread while the repository
        // runs, then returns its result unchanged.
        return withContext(Dispatchers.IO) {
            reportsRepository.getReportTabsBySlug(slug)
        }
    }
}
