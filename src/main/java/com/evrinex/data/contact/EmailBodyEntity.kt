/*
 * Mirrors the core email body with a snake_case file list field and converts from it by position.
 */
package com.evrinex.data.contact

import com.evrinex.core.contact.EmailBody

data class EmailBodyEntity(
    var message: String,
    var recipient: Long,
    var file_uuids: List<String>
)

fun EmailBody.toEntity(): EmailBodyEntity {
    return EmailBodyEntity(message, recipient, fileUuids)
}
