/*
 * Supplies Koin with an IdentityRepository that combines a service and a cache, both resolved from
 * the scope on creation.
 */
package com.evrinex.data.di.module

import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.data.identity.refactor.repository.IdentityRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdentityRepositoryDefinition : Function2<Scope, ParametersHolder, IdentityRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): IdentityRepository {
        // The named arguments keep the two same-looking scope.get() calls tied to the right
        // constructor parameters.
        return IdentityRepositoryImpl(
            service = scope.get(),
            cache = scope.get()
        )
    }
}
