/*
 * Holds the entries of a contact type list: a heading Label, or a Type pairing a contact type
 * string with its style.
 */
package app.activity

import app.contacts.presentation.ContactStyle

sealed class ContactTypeItem {
    data class Label(val title: String) : ContactTypeItem()
    data class Type(val contactType: String, val contactTypeStyle: ContactStyle) : ContactTypeItem()
}
