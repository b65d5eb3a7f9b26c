/*
 * Base for selectable filter entries: subclasses supply id, title, checked state, type and a copy
 * method. Equality compares all four fields, so the same entry checked and unchecked counts as two
 * different values.
 */
package com.evrinex.core.common.refactor

abstract class CommonFilterItem {

    abstract var isChecked: Boolean

    abstract val id: Long?
    abstract val title: String
    abstract var itemType: String?

    abstract fun copyFilterItem(): CommonFilterItem

    override fun equals(other: Any?): Boolean {
        return other is CommonFilterItem &&
                id == other.id &&
                title == other.title &&
                isChecked == other.isChecked &&
                itemType == other.itemType
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode, so hashing never throws on a
        // missing id.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + (itemType?.hashCode() ?: 0)
        return result
    }
}
