/*
 * Binds the ThreadExecutor interface to a newly built JobExecutor, so consumers such as
 * TaskProgramManagerDefinition depend only on the interface type.
 */
package com.evrinex.data.di.module

import com.evrinex.core.common.executor.ThreadExecutor
import com.evrinex.data.common.executor.JobExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThreadExecutorDefinition : (Scope, ParametersHolder) -> ThreadExecutor {
    override fun invoke(scope: Scope, params: ParametersHolder): ThreadExecutor {
        return JobExecutor()
    }
}
