/*
 * Resolves EvrinexService from the scope and hands it to ReportsRepositoryImpl, returned as
 * ReportsRepository; Koin throws when invoke runs if EvrinexService is not bound.
 */
package com.evrinex.data.di.module

import com.evrinex.core.report.repository.ReportsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.report.repository.ReportsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportsRepositoryDefinition : (Scope, ParametersHolder) -> ReportsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ReportsRepository {
        return ReportsRepositoryImpl(evrinexService = scope.get<EvrinexService>())
    }
}
