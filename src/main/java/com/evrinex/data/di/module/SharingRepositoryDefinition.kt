/*
 * Builds the SharingRepository for Koin by handing a service from the resolving scope to
 * SharingRepositoryImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.core.sharing.repository.SharingRepository
import com.evrinex.data.sharing.repository.SharingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharingRepositoryDefinition : Function2<Scope, ParametersHolder, SharingRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): SharingRepository {
        // The lookup happens at creation time and throws if nothing matches the type.
        return SharingRepositoryImpl(
            service = scope.get()
        )
    }
}
