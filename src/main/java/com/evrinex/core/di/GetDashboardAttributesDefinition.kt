/*
 * Builds GetDashboardAttributes over the DashboardRepository resolved from the scope, the same
 * type the other dashboard use cases take.
 */
package com.evrinex.core.di

import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.usecase.GetDashboardAttributes

import org.koin.core.definition.Definition

internal val GetDashboardAttributesDefinition: Definition<GetDashboardAttributes> = {
    GetDashboardAttributes(
        repository = get<DashboardRepository>()
    )
}
