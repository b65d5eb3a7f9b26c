package com.evrinex.data.di.module

import com.evrinex.core.language.repository.LanguagesRepository
import com.evrinex.data.language.repository.LanguagesRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object LanguagesRepositoryDefinition : Function2<Scope, a_2, LanguagesRepository> {
    override fun invoke(scope: Scope, it: a_2): LanguagesRepository {
        // The remote service is the only dependency; no cache is passed to this repository.
        return LanguagesRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
