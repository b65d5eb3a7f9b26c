/*
 * Builds GetOrderHistory with the OrdersRepository resolved from the current scope when this
 * definition runs.
 */
package com.evrinex.core.di

import com.evrinex.core.orders.interactor.GetOrderHistory
import com.evrinex.core.orders.repository.OrdersRepository

import org.koin.core.definition.Definition

internal val GetOrderHistoryDefinition: Definition<GetOrderHistory> = {
    GetOrderHistory(
        repository = get<OrdersRepository>()
    )
}
