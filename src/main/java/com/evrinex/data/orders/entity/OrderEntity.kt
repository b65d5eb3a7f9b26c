/*
 * Converts an order with snake_case, nullable fields into the core Order model. Each missing
 * string becomes empty and each missing number becomes 0. Line items are converted one by one
 * through OrderProductEntity.toModel.
 */
package com.evrinex.data.orders.entity

import com.evrinex.core.orders.model.Order
import com.evrinex.core.orders.model.OrderStatus

data class OrderEntity(
    val order_number: String?,
    val order_status: String?,
    val order_status_display: String?,
    val order_sub_type: String?,
    val order_date_formatted: String?,
    val total_points: Int?,
    val member_savings: String?,
    val order_total: String?,
    val loyal_shopping_dollars_earned: String?,
    val loyal_shopping_dollars_used: String?,
    val number_of_items: Int?,
    val order_items: List<OrderProductEntity>?
) {

    fun toModel(): Order {
        // The raw status key, which may be null, goes straight to OrderStatus.fromKey.
        val status = OrderStatus.fromKey(order_status)
        // A null item list becomes an empty list, so Order never receives null items.
        val items = order_items?.map { it.toModel() } ?: emptyList()
        // Arguments are positional and must follow Order's constructor order. number_of_items is
        // copied rather than computed from items.size, so the two values can differ.
        return Order(
            order_number.orEmpty(),
            status,
            order_status_display.orEmpty(),
            order_sub_type.orEmpty(),
            order_date_formatted.orEmpty(),
            total_points ?: 0,
            member_savings.orEmpty(),
            order_total.orEmpty(),
            loyal_shopping_dollars_earned.orEmpty(),
            loyal_shopping_dollars_used.orEmpty(),
            number_of_items ?: 0,
            items
        )
    }
}
