/*
 * Lists order states, each paired with a string key that fromKey matches case-insensitively.
 */
package com.evrinex.core.orders.model

enum class OrderStatus(val key: String) {
    SHIPPED("Shipped"),
    PENDING("Pending"),
    RETURNED("Returned"),
    CANCELLED("Cancelled"),
    NON_SHIPPABLE("NonShippable"),
    LOADED("Loaded"),
    UNKNOWN("unknown");

    companion object {
        fun fromKey(key: String?): OrderStatus {
            // A null or unmatched key yields UNKNOWN; for example, "SHIPPED" matches Shipped.
            return OrderStatus.values().find { it.key.equals(key, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
