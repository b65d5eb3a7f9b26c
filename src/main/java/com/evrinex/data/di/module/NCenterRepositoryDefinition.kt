package com.evrinex.data.di.module

import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.ncenter.repository.NCenterRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NCenterRepositoryDefinition : (Scope, ParametersHolder) -> NCenterRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): NCenterRepository {
        // EvrinexService goes in as the service argument. NCenterRepositoryImpl takes no cache
        // or parser.
        return NCenterRepositoryImpl(service = scope.get<EvrinexService>())
    }
}
