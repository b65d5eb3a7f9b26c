/*
 * Builds a TagsRepositoryImpl for Koin, handing it the tag cache and the service that the scope
 * resolves by their parameter types.
 */
package com.evrinex.data.di.module

import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.data.tag.TagsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TagsRepositoryFactory : (Scope, ParametersHolder) -> TagsRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TagsRepositoryImpl(
            tagCache = scope.get(),
            service = scope.get()
        )
}
