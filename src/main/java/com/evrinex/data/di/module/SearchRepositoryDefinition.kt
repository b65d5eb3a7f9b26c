/*
 * Supplies Koin with a SearchRepository, built as SearchRepositoryImpl over a service taken from
 * the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.search.SearchRepository
import com.evrinex.data.search.repository.SearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): SearchRepository {
        // scope.get() infers the service type from the constructor parameter.
        return SearchRepositoryImpl(
            service = scope.get()
        )
    }
}
