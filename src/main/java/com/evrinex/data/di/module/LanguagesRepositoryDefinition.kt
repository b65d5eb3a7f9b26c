/*
 * Builds the LanguagesRepository for Koin by passing a service from the scope to
 * LanguagesRepositoryImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.data.language.repository.LanguagesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguagesRepositoryDefinition : Function2<Scope, ParametersHolder, LanguagesRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): LanguagesRepository {
        // The service's type is inferred from LanguagesRepositoryImpl's constructor parameter.
        return LanguagesRepositoryImpl(
            service = scope.get()
        )
    }
}
