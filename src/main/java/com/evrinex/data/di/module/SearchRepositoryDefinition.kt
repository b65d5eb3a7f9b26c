package com.evrinex.data.di.module

import com.evrinex.core.search.SearchRepository
import com.evrinex.data.search.repository.SearchRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object SearchRepositoryDefinition : Function2<Scope, a_2, SearchRepository> {
    override fun invoke(scope: Scope, it: a_2): SearchRepository {
        // Depends only on the remote service; no local cache is passed in.
        return SearchRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
