/*
 * Koin definition that builds YoungLivingAuthRepositoryImpl, resolving both userCache and service
 * with get() from the scope it runs in.
 */
package com.evrinex.data.di.module

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.data.auth.youngliving.YoungLivingAuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val YoungLivingAuthRepositoryDefinition: Scope.(ParametersHolder) -> YoungLivingAuthRepository = {
    YoungLivingAuthRepositoryImpl(
        userCache = get(),
        service = get()
    )
}
