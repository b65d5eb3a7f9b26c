package com.evrinex.data.di.module

import com.evrinex.core.yanbal.repository.YanbalRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.yanbal.repository.YanbalRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Depends only on EvrinexService, which must be defined in the same Koin graph.
 */
internal object YanbalRepositoryDefinition : Function2<Scope, ParametersHolder, YanbalRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): YanbalRepository =
        YanbalRepositoryImpl(
            scope.get<EvrinexService>()
        )
}
