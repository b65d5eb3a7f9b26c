/*
 * Koin factory that resolves EvrinexService from the scope and passes it by name as evrinexService
 * to OrdersRepositoryImpl, returned as OrdersRepository; invoke's parameters go unused.
 */
package com.evrinex.data.di.module

import com.evrinex.core.orders.repository.OrdersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.orders.repository.OrdersRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OrdersRepositoryDefinition : (Scope, ParametersHolder) -> OrdersRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): OrdersRepository {
        return OrdersRepositoryImpl(
            evrinexService = scope.get<EvrinexService>()
        )
    }
}
