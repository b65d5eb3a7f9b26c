/*
 * Builds a SecurityRepositoryImpl around the EvrinexService in the scope, and ignores call-time
 * parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.security.repository.SecurityRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecurityRepositoryDefinition : Function2<Scope, ParametersHolder, SecurityRepository> {
    /**
     * The service is resolved on each call, so a missing definition surfaces here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityRepository =
        SecurityRepositoryImpl(
            scope.get<EvrinexService>()
        )
}
