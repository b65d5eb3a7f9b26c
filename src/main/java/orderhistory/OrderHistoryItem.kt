/*
 * One row of the order history list, holding an optional order and a loader flag.
 */
package orderhistory

import com.evrinex.core.orders.model.Order

data class OrderHistoryItem(
    val order: Order? = null,
    val isLoader: Boolean = false,
)
