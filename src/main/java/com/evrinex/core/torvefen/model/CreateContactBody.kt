/*
 * Immutable value with a contact's fields. Only firstName and communicationMethods must be
 * non-null. lastName, description, address and vcardId have no default, so they must be passed,
 * even as null.
 */
package com.evrinex.core.torvefen.model

data class CreateContactBody(
    val firstName: String,
    val lastName: String?,
    val type: String? = null,
    val description: String?,
    val address: String?,
    val communicationMethods: List<CommunicationMethod>,
    val labels: List<String> = listOf(),
    val vcardId: String?,
    val preferredLang: String? = null,
    val birthDate: String? = null,
    val avatarId: String? = null,
)
