/*
 * Builds a TaskProgramCacheImpl for Koin from the database manager and serializer in the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.cache.TaskProgramCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TaskProgramCacheFactory : (Scope, ParametersHolder) -> TaskProgramCache {
    /**
     * Each scope.get() infers the type it requests from the constructor parameter it fills.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TaskProgramCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get()
        )
}
