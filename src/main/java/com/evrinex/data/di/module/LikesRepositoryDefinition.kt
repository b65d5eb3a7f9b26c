package com.evrinex.data.di.module

import com.evrinex.core.like.LikesRepository
import com.evrinex.data.like.repository.LikesRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object LikesRepositoryDefinition : Function2<Scope, a_2, LikesRepository> {
    override fun invoke(scope: Scope, it: a_2): LikesRepository {
        // The remote service is its single dependency; no cache is passed in.
        return LikesRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
