/*
 * Holds a contact record with snake_case fields and converts it into the core Contact model,
 * handing the nested type, labels and communication methods to their own converters.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.Contact

data class ContactEntity(
    val uuid: String,
    val vcard_id: String?,
    val avatar: String?,
    val type: ContactTypeEntity?,
    val first_name: String?,
    val last_name: String?,
    val address: String?,
    val description: String?,
    val birth_date: String?,
    val labels: List<ContactLabelEntity>? = null,
    val communication_methods: List<CommunicationMethodEntity>? = null,
    val preferred_language_code: String? = null,
    val avatar_id: String? = null,
) {
    /**
     * A null type or a null list stays null here instead of becoming empty; vcard_id is not passed
     * on, so the model never carries it.
     */
    fun toContactModel() = Contact(
        id = uuid,
        firstName = first_name,
        lastName = last_name,
        address = address,
        description = description,
        contactType = type?.toContactTypeModel(),
        avatar = avatar,
        birthday = birth_date,
        labels = labels?.map { it.toContactLabelModel() },
        communicationMethods = communication_methods?.map { it.toContactMethodModel() },
        preferredLanguage = preferred_language_code,
        avatarId = avatar_id,
    )
}
