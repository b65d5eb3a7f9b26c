/*
 * Supplies Koin with a LikesRepository, built as LikesRepositoryImpl over a service fetched from
 * the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.like.LikesRepository
import com.evrinex.data.like.repository.LikesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LikesRepositoryDefinition : Function2<Scope, ParametersHolder, LikesRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): LikesRepository {
        // scope.get() throws if no definition matches the parameter type.
        return LikesRepositoryImpl(
            service = scope.get()
        )
    }
}
