package com.evrinex.data.di.module

import com.evrinex.core.oppmansalesscript.repository.TorveFenSalesScriptRepository
import com.evrinex.data.oppmansalesscript.TorveFenSalesScriptRepositoryImpl
import com.evrinex.data.oppmansalesscript.remote.SalesScriptAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds the TorveFenSalesScriptRepository interface to its implementation. The only dependency is
 * SalesScriptAPI, resolved by type.
 */
internal object TorveFenSalesScriptRepositoryDefinition :
    Function2<Scope, ParametersHolder, TorveFenSalesScriptRepository> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): TorveFenSalesScriptRepository = TorveFenSalesScriptRepositoryImpl(
        scope.get<SalesScriptAPI>()
    )
}
