/*
 * Builds a UserTaskCacheImpl over the scope's DBManager and a UserTaskCacheDataParser, and ignores
 * call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import com.evrinex.data.task.refactor.cache.UserTaskCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskCacheDefinition : Function2<Scope, ParametersHolder, UserTaskCache> {
    /**
     * The parser is also resolved from the graph, so a UserTaskCacheDataParser definition must
     * exist or this call throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserTaskCache = UserTaskCacheImpl(
        scope.get<DBManager>(),
        scope.get<UserTaskCacheDataParser>()
    )
}
