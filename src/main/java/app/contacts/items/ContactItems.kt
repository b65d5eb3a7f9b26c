/*
 * These helpers read picker rows and build requests. They pick out contacts and select-all rows,
 * count checked and contact rows, and turn a local contact into a create-contact request body.
 * Only Contact rows count as checked. The body gathers phone, email, WhatsApp and some social
 * links.
 */
package app.contacts.items

import com.evrinex.core.torvefen.model.CommunicationMethod
import com.evrinex.core.torvefen.model.CreateContactBody
import com.evrinex.core.torvefen.model.LocalContact
import com.evrinex.core.torvefen.model.UrlType
import contact.form.ContactMethodOption

internal fun ContactItem.contactOf(): LocalContact? =
    (this as? ContactItem.Contact)?.localContact

internal fun ContactItem.asSelectAll() =
    this as? ContactItem.SelectAll

internal fun List<ContactItem>.countChecked() = filterIsInstance<ContactItem.Contact>()
    .count { it.isChecked }

internal fun List<ContactItem>.countContactRows() = count { it is ContactItem.Contact }

internal fun List<ContactItem>.checkedContacts(): List<LocalContact> {
    return filterIsInstance<ContactItem.Contact>()
        .filter { it.isChecked }
        .map { it.localContact }
}

/**
 * Methods are added in this order: phone, email, WhatsApp, then websites in list order. A null
 * field adds nothing, so a contact with only an email gives one method.
 */
internal fun LocalContact.buildCommunicationMethods(): List<CommunicationMethod> = buildList {
    phoneNumber?.let { phone -> add(CommunicationMethod(type = ContactMethodOption.PHONE.type, data = phone)) }
    email?.let { email -> add(CommunicationMethod(type = ContactMethodOption.EMAIL.type, data = email)) }
    whatsAppNumber?.let { whatsApp ->
        add(CommunicationMethod(type = ContactMethodOption.WHATS_APP.type, data = whatsApp))
    }

    // Each website entry is split into type and url. Types other than Facebook, Instagram and
    // LinkedIn are dropped.
    websites?.forEach { (type, url) ->
        when (type) {
            UrlType.FACEBOOK ->
                add(CommunicationMethod(type = ContactMethodOption.FACEBOOK.type, data = url))

            UrlType.INSTAGRAM ->
                add(CommunicationMethod(type = ContactMethodOption.INSTAGRAM.type, data = url))

            UrlType.LINKEDIN ->
                add(CommunicationMethod(type = ContactMethodOption.LINKEDIN.type, data = url))

            else -> Unit
        }
    }
}

internal fun LocalContact.toCreateContactBody(): CreateContactBody = CreateContactBody(
    firstName = firstName,
    lastName = lastName,
    description = note,
    address = address,
    communicationMethods = buildCommunicationMethods(),
    vcardId = uniqueId,
    birthDate = birthDate,
)
