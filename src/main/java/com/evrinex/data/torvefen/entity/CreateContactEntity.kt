/*
 * Holds the fields for creating a contact. First name, labels and communication methods cannot be
 * null, and is_default is false unless set.
 */
package com.evrinex.data.torvefen.entity

data class CreateContactEntity(
    val first_name: String,
    val last_name: String?,
    val type: String?,
    val labels: List<String>,
    val description: String?,
    val address: String?,
    val vcard_id: String?,
    val communication_methods: List<CommunicationMethodEntity>,
    val preferred_language_code: String?,
    val birth_date: String?,
    val avatar_id: String?,
    val is_default: Boolean = false
)
