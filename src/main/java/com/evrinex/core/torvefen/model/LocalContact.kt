/*
 * Holds one contact's details as a data class; only id is required, and every other field starts
 * empty or null and can be filled in later.
 */
package com.evrinex.core.torvefen.model

/**
 * Equality and copy cover all the listed fields, and the var fields can be changed after the
 * object is built.
 */
data class LocalContact(
    val id: Long,
    var uniqueId: String = "",
    var fullName: String? = null,
    var firstName: String = "",
    var lastName: String? = null,
    var imageUri: String? = null, // Contact img if available
    var note: String? = null,
    var address: String? = null,
    var phoneNumber: String? = null,
    var birthDate: String? = null,
    var email: String? = null,
    var whatsAppNumber: String? = null,
    var websites: MutableList<Pair<UrlType, String>>? = null
)
