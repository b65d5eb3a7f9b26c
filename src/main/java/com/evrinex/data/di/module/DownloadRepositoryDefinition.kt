package com.evrinex.data.di.module

import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.download.DownloadRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object DownloadRepositoryDefinition : Function2<Scope, a_2, DownloadRepository> {
    override fun invoke(scope: Scope, it: a_2): DownloadRepository {
        // Built on the remote service alone, resolved by type from the scope.
        return DownloadRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
