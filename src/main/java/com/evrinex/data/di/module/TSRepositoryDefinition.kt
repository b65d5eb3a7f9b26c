/*
 * Supplies Koin with a TSRepository, created as TSRepositoryImpl around a service taken from the
 * scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.tscentral.TSRepository
import com.evrinex.data.tscentral.TSRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TSRepositoryDefinition : Function2<Scope, ParametersHolder, TSRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): TSRepository {
        // The service type comes from TSRepositoryImpl's constructor parameter.
        return TSRepositoryImpl(
            service = scope.get()
        )
    }
}
