/*
 * Converts a Contact into its UI model field by field. Contact type and each communication method
 * go through their own mappers, and methods without a UI option are dropped. The birthday is
 * parsed as yyyy-MM-dd, and nulls stay null.
 */
package app.contacts.presentation

import com.evrinex.core.torvefen.model.Contact
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import app.ui2.parseDate

fun Contact.toContactUI(): ContactUIModel {
    return ContactUIModel(
        id = id,
        firstName = firstName,
        lastName = lastName,
        avatar = avatar,
        avatarId = avatarId,
        contactType = contactType?.toUiModel(),
        description = description,
        address = address,
        labels = labels,
        communicationMethods = communicationMethods?.mapNotNull { it.toUi() },
        languageTag = preferredLanguage,
        birthday = birthday?.parseDate("yyyy-MM-dd")
    )
}
