/*
 * Builds GetReportTabsById over ReportsRepository from the scope. It shares that repository type
 * with GetReportTabsBySlugDefinition, which differs only in the use case it constructs.
 */
package com.evrinex.core.di

import com.evrinex.core.report.interactor.GetReportTabsById
import com.evrinex.core.report.repository.ReportsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetReportTabsById].
 */
internal object GetReportTabsByIdDefinition : (Scope, ParametersHolder) -> GetReportTabsById {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetReportTabsById(
        scope.get<ReportsRepository>()
    )
}
