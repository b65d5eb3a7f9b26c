/*
 * A selectable theme filter that can be used wherever a FilterItem is expected.
 */
package app.todo

import filters.state.FilterItem

data class TodoFilter(
    val filterTitle: String,
    val id: String,
    override var isSelected: Boolean
) : FilterItem() {
    override val key: String
        get() = filterTitle
    override val label: String
        get() = id
    /**
     * Each read builds a fresh copy of this filter.
     */
    override val parent: FilterItem
        get() = this.copy()
}
