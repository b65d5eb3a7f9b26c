/*
 * Builds a TaskProgramsRepositoryImpl from a TaskProgramCache and the EvrinexService, both
 * resolved from the scope, and ignores call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.program.refactor.cache.TaskProgramCache
import com.evrinex.data.program.refactor.repository.TaskProgramsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TaskProgramsRepositoryDefinition : Function2<Scope, ParametersHolder, TaskProgramsRepository> {
    /**
     * The cache is passed before the service here, the reverse of the order that most repository
     * definitions beside it use; either lookup throws if its type is undefined.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TaskProgramsRepository =
        TaskProgramsRepositoryImpl(
            scope.get<TaskProgramCache>(),
            scope.get<EvrinexService>()
        )
}
