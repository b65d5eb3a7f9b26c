/*
 * Converts one order line item into OrderProduct. Null text becomes an empty string, and a null
 * quantity or points becomes 0. price stays a string.
 */
package com.evrinex.data.orders.entity

import com.evrinex.core.orders.model.OrderProduct

data class OrderProductEntity(
    val product_image_url: String?,
    val sku: String?,
    val product_name: String?,
    val quantity: Int?,
    val points: Int?,
    val price: String?
) {

    fun toModel(): OrderProduct {
        return OrderProduct(
            product_image_url.orEmpty(),
            sku.orEmpty(),
            product_name.orEmpty(),
            quantity ?: 0,
            points ?: 0,
            price.orEmpty()
        )
    }
}
