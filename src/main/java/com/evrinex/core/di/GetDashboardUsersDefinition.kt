/*
 * Builds GetDashboardUsers with the DashboardRepository that the scope resolves when this
 * definition runs.
 */
package com.evrinex.core.di

import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.core.dashboard.usecase.GetDashboardUsers

import org.koin.core.definition.Definition

internal val GetDashboardUsersDefinition: Definition<GetDashboardUsers> = {
    GetDashboardUsers(
        repository = get<DashboardRepository>()
    )
}
