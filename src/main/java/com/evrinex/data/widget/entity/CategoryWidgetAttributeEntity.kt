/*
 * Converts one category row of a widget into the core model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.CategoryWidgetAttribute

data class CategoryWidgetAttributeEntity(
    val category: String?,
    val amount: Int,
    val amount_percent: String?
) {
    fun toModel(): CategoryWidgetAttribute {
        // A null category or percentage becomes an empty string, so the model never gets null for
        // either.
        return CategoryWidgetAttribute(category.orEmpty(), amount, amount_percent.orEmpty())
    }
}
