/*
 * Builds a UserTaskRepositoryImpl from the UserTaskCache and EvrinexService in the scope, and
 * ignores call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.task.refactor.repository.UserTaskRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.task.refactor.cache.UserTaskCache
import com.evrinex.data.task.refactor.repository.UserTaskRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserTaskRepositoryDefinition : Function2<Scope, ParametersHolder, UserTaskRepository> {
    /**
     * The cache comes before the service, matching the constructor; resolving UserTaskCache in
     * turn needs a DBManager and a parser if it is built by UserTaskCacheDefinition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserTaskRepository = UserTaskRepositoryImpl(
        scope.get<UserTaskCache>(),
        scope.get<EvrinexService>()
    )
}
