/*
 * Koin definition for GetDashboardUsersByAttribute, passing it the DashboardRepository resolved
 * from the current scope when invoked.
 */
package com.evrinex.core.di

import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.usecase.GetDashboardUsersByAttribute

import org.koin.core.definition.Definition

internal val GetDashboardUsersByAttributeDefinition: Definition<GetDashboardUsersByAttribute> = {
    GetDashboardUsersByAttribute(
        repository = get<DashboardRepository>()
    )
}
