/*
 * Builds a TorvoViaRepositoryImpl for Koin with one dependency, a service resolved from the scope;
 * an unregistered service makes the lookup throw.
 */
package com.evrinex.data.di.module

import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.data.torvovia.repository.TorvoViaRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TorvoViaRepositoryFactory : (Scope, ParametersHolder) -> TorvoViaRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TorvoViaRepositoryImpl(
            service = scope.get(),
        )
}
