/*
 * Maps a contact type to its UI model; an unmatched style string becomes a null style.
 */
package app.contacts.presentation

import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel

fun ContactType.toUiModel(isSelected: Boolean = false): ContactTypeUIModel {
    return ContactTypeUIModel(id, title, ContactStyle.fromValue(style), isSelected)
}
