/*
 * Builds TaskProgramManager from the ThreadExecutor and DBManager resolved in the scope;
 * ThreadExecutorDefinition supplies a JobExecutor for the ThreadExecutor type, and both bindings
 * must be resolvable when this runs.
 */
package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.program.manager.TaskProgramManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskProgramManagerDefinition : (Scope, ParametersHolder) -> TaskProgramManager {
    override fun invoke(scope: Scope, params: ParametersHolder): TaskProgramManager {
        return TaskProgramManager(
                threadExecutor = scope.get<ThreadExecutor>(),
                dbManager = scope.get<DBManager>()
        )
    }
}
