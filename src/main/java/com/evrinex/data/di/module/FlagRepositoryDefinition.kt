package com.evrinex.data.di.module

import com.evrinex.core.flag.repository.FlagRepository
import com.evrinex.data.flag.repository.FlagRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object FlagRepositoryDefinition : Function2<Scope, a_2, FlagRepository> {
    override fun invoke(scope: Scope, it: a_2): FlagRepository {
        // Combines cached flag reasons with the remote service; both are resolved by type without
        // a qualifier.
        return FlagRepositoryImpl(
            flagReasonCache = scope.get(),
            evrinexService = scope.get()
        )
    }
}
