/*
 * Carries a contact type and maps it to the core ContactType.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ContactType

data class ContactTypeEntity(
    val id: String,
    val title: String?,
    val style: String?
) {
    /**
     * The title is passed by position and turned into an empty string when null, while style can
     * stay null.
     */
    fun toContactTypeModel() = ContactType(id = id, title.orEmpty(), style)
}
