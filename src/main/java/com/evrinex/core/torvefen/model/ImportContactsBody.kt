/*
 * Bundles a list of CreateContactBody values, which may be empty, as one value.
 */
package com.evrinex.core.torvefen.model

data class ImportContactsBody(
    val contacts: List<CreateContactBody>
)
