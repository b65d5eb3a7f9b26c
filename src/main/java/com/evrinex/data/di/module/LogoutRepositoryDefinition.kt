package com.evrinex.data.di.module

import com.evrinex.core.logout.LogoutRepository
import com.evrinex.data.logout.LogoutRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; evrinexService is resolved from the scope it runs in.
 */
val LogoutRepositoryDefinition: Scope.(ParametersHolder) -> LogoutRepository = {
    LogoutRepositoryImpl(
        service = get()
    )
}
