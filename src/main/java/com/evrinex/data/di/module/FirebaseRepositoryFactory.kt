/*
 * Builds a FirebaseRepositoryImpl for Koin from a single service resolved in the scope; resolution
 * throws if no matching definition exists.
 */
package com.evrinex.data.di.module

import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.data.firebase.repository.FirebaseRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseRepositoryFactory : (Scope, ParametersHolder) -> FirebaseRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        FirebaseRepositoryImpl(
            service = scope.get(),
        )
}
