package app.contacts.presentation

import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import contact.form.ContactMethodOption

/**
 * Null when the type has no ContactMethodOption.lookup entry; callers drop such methods.
 */
fun CommunicationMethod.toUi(): CommunicationMethodUI? {
    val type = ContactMethodOption.fromType(type)
    return if (type != null) {
        CommunicationMethodUI(type, data, deepLink, uuid)
    } else {
        null
    }
}
