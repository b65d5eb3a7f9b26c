/*
 * Mutable holder for a message, a numeric recipient id and attached file UUIDs, which default to
 * none.
 */
package com.evrinex.core.contact

data class EmailBody(
    var message: String,
    var recipient: Long,
    var fileUuids: List<String> = emptyList()
)
