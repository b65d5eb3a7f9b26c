/*
 * Supplies Koin with a DownloadRepository, created as DownloadRepositoryImpl around a service
 * taken from the requesting scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.download.DownloadRepository
import com.evrinex.data.download.DownloadRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadRepositoryDefinition : Function2<Scope, ParametersHolder, DownloadRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): DownloadRepository {
        // Resolution happens only when the definition runs, not when the module is declared.
        return DownloadRepositoryImpl(
            service = scope.get()
        )
    }
}
