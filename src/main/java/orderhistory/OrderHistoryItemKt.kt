/*
 * Wraps an Order as a history row, with isLoader left false.
 */
package orderhistory

import com.evrinex.core.orders.model.Order

fun Order.toOrderHistoryItem() = OrderHistoryItem(order = this)
