package com.evrinex.data.di.module

import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.cache.TaskProgramCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Same shape as the tag cache factory: a database manager plus a data parser.
 */
object TaskProgramCacheFactory : (Scope, a_2) -> TaskProgramCache {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        TaskProgramCacheImpl(
            dbManager = scope.get(),
            dataParser = scope.get()
        )
}
