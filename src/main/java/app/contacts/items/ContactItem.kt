/*
 * Models the rows of a contact picker list: a select-all row, a checkable row per local contact,
 * and a disclaimer row, each able to copy itself.
 */
package app.contacts.items

import com.evrinex.core.torvefen.model.LocalContact

sealed class ContactItem {

    // Returns a new instance holding the same values.
    abstract fun copy(): ContactItem

    data class SelectAll(val id: Int = 0, val text: String) :
        ContactItem() {
        override fun copy(): SelectAll = this.copy(id = id, text = text)
    }

    data class Contact(var isChecked: Boolean = false, val localContact: LocalContact) :
        ContactItem() {
        /**
         * The copy has its own isChecked flag, but it shares the same localContact reference.
         */
        override fun copy(): Contact = this.copy(isChecked = isChecked, localContact = localContact)
    }

    data class Disclaimer(val text: String) : ContactItem() {
        override fun copy(): Disclaimer = this.copy(text = text)
    }
}
