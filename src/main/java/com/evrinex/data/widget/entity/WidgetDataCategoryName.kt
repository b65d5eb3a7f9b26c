/*
 * A function object that returns an attribute's category, usable wherever a
 * (CategoryWidgetAttribute) -> CharSequence is expected.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.CategoryWidgetAttribute

internal object WidgetDataCategoryName : (CategoryWidgetAttribute) -> CharSequence {
    override fun invoke(it: CategoryWidgetAttribute): CharSequence = it.category
}
