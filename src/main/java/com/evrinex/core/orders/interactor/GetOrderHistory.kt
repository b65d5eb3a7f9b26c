/*
 * Fetches one page of a user's order history from the injected OrdersRepository, running the
 * repository call on the IO dispatcher and returning its ExecutionResult unchanged.
 */
package com.evrinex.core.orders.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.orders.model.Order
import com.evrinex.core.orders.repository.OrdersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrderHistory(private val repository: OrdersRepository) {

    suspend operator fun invoke(userId: Long, page: Int): ExecutionResult<List<Order>> =
        withContext(Dispatchers.IO) {
            return@withContext repository.getOrderHistory(userId, page)
        }
}
