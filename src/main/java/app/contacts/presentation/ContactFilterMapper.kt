/*
 * Builds ContactFilter values from labels and types alike: the title becomes the filter key and
 * the id fills the label slot.
 */
package app.contacts.presentation

import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.core.torvefen.model.ContactType

fun ContactLabel.toContactFilter(isSelected: Boolean): ContactFilter {
    return ContactFilter(this.title, this.id, isSelected)
}

fun ContactType.toContactFilter(isSelected: Boolean): ContactFilter {
    return ContactFilter(this.title, this.id, isSelected)
}
