package com.evrinex.data.di.module

import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.data.firebase.repository.FirebaseRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Only the service binding is needed; nothing else is resolved here.
 */
object FirebaseRepositoryFactory : (Scope, a_2) -> FirebaseRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        FirebaseRepositoryImpl(
            service = scope.get(),
        )
}
