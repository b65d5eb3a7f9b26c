/*
 * Carries a contact label and maps it to the core ContactLabel.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ContactLabel

data class ContactLabelEntity(
    val id: String,
    val title: String?,
) {
    /**
     * A null title becomes an empty string.
     */
    fun toContactLabelModel() = ContactLabel(id = id, title = title.orEmpty())
}
