/*
 * Koin definition that returns a new UserTaskCacheDataParser on each call. The parser needs no
 * dependencies, so the scope and parameters are ignored.
 */
package com.evrinex.data.di.module

import com.evrinex.data.task.refactor.cache.UserTaskCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskCacheDataParserDefinition : Function2<Scope, ParametersHolder, UserTaskCacheDataParser> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserTaskCacheDataParser =
        UserTaskCacheDataParser()
}
