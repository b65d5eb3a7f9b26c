/*
 * Wraps the scope's ReportsRepository in a GetReportTabsBySlug. Koin's get throws if
 * ReportsRepository has no registration visible from this scope.
 */
package com.evrinex.core.di

import com.evrinex.core.report.interactor.GetReportTabsBySlug
import com.evrinex.core.report.repository.ReportsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetReportTabsBySlug].
 */
internal object GetReportTabsBySlugDefinition : (Scope, ParametersHolder) -> GetReportTabsBySlug {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetReportTabsBySlug(
        scope.get<ReportsRepository>()
    )
}
