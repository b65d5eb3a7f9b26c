package app.contacts.presentation

import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import contact.form.ContactMethod2

/**
 * Null when the type has no ContactMethod2.lookup entry; callers drop such methods.
 */
fun CommunicationMethod.toUi(): CommunicationMethodUI? {
    val type = ContactMethod2.fromType(type)
    return if (type != null) {
        CommunicationMethodUI(type, data, deepLink, uuid)
    } else {
        null
    }
}
