/*
 * Holds a list of contacts and an optional nextUrl that is null unless set.
 */
package com.evrinex.core.torvefen.model

data class ContactsResponse(
    val contacts: List<Contact>,
    val nextUrl: String? = null,
)
