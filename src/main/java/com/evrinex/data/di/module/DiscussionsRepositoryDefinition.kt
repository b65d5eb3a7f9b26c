/*
 * Builds a DiscussionsRepositoryImpl whose only dependency is the EvrinexService in the scope, and
 * ignores call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.discussions.repository.DiscussionsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.discussions.repository.DiscussionsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscussionsRepositoryDefinition : Function2<Scope, ParametersHolder, DiscussionsRepository> {
    /**
     * Nothing is cached in this object, so every call constructs a new repository around the
     * resolved service.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscussionsRepository =
        DiscussionsRepositoryImpl(
            scope.get<EvrinexService>()
        )
}
