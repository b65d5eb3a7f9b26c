package app.contacts.presentation

import filters.state.FilterItem

data class ContactFilter(
    val filterTitle: String,
    override val id: String,
    override var isSelected: Boolean
) : FilterItem() {

    /**
     * A copy, so toggling the parent's isSelected leaves this filter untouched.
     */
    override fun getParent(): FilterItem {
        return copy()
    }

    override fun getKey(): String {
        return filterTitle
    }
}
