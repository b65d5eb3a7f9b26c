/*
 * Fetches one page of a user's order history from the service and maps each entry of the
 * response's hydraCollection to an Order, returning the list inside an ExecutionResult.
 */
package com.evrinex.data.orders.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.orders.model.Order
import com.evrinex.core.orders.repository.OrdersRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall

class OrdersRepositoryImpl(
    private val evrinexService: EvrinexService
) : OrdersRepository {

    override fun getOrderHistory(userId: Long, page: Int): ExecutionResult<List<Order>> =
        apiCall {
            evrinexService.getOrderHistory(userId, page)
        }.toResource { collection ->
            collection.hydraCollection.map { it.toModel() }
        }
}
