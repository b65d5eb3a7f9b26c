package com.evrinex.data.di.module

import com.evrinex.core.tag.repository.TagsRepository
import com.evrinex.data.tag.TagsRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

/**
 * The cache argument gets whatever is bound for the constructor's cache parameter type.
 */
object TagsRepositoryFactory : (Scope, a_2) -> TagsRepository {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        TagsRepositoryImpl(
            cache = scope.get(),
            service = scope.get()
        )
}
