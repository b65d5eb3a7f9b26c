/*
 * Selectable FilterItem keyed by its title; each read of parent returns a new copy of itself.
 */
package app.contacts.presentation

import filters.state.FilterItem

data class ContactFilter(
    val filterTitle: String,
    override val label: String,
    override var isSelected: Boolean
) : FilterItem() {

    override val parent: FilterItem
        get() = copy()

    override val key: String
        get() = filterTitle
}
