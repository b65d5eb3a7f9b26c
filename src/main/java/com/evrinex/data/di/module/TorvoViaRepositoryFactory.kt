package com.evrinex.data.di.module

import com.evrinex.core.torvovia.repository.TorvoViaRepository
import com.evrinex.data.torvovia.repository.TorvoViaRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Creation throws if no service binding can be reached from the scope.
 */
object TorvoViaRepositoryFactory : (Scope, a_2) -> TorvoViaRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        TorvoViaRepositoryImpl(
            service = scope.get(),
        )
}
