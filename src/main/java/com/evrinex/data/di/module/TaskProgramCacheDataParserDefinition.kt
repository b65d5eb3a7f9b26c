/*
 * Koin definition that returns a new TaskProgramCacheDataParser on each call. The parser takes no
 * constructor arguments, so neither the scope nor the parameters are read.
 */
package com.evrinex.data.di.module

import com.evrinex.data.program.refactor.cache.TaskProgramCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskProgramCacheDataParserDefinition : Function2<Scope, ParametersHolder, TaskProgramCacheDataParser> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TaskProgramCacheDataParser =
        TaskProgramCacheDataParser()
}
