package com.evrinex.data.di.module

import com.evrinex.core.dashboard.DashboardRepository
import com.evrinex.data.dashboard.DashboardRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; evrinexService must be resolvable from the calling scope.
 */
val DashboardRepositoryDefinition: Scope.(ParametersHolder) -> DashboardRepository = {
    DashboardRepositoryImpl(service = get())
}
