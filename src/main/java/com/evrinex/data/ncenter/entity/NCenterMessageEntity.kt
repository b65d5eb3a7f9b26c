/*
 * Converts a message body and its optional author entity into core models.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NCenterMessage

data class NCenterMessageEntity(
    val body: String? = null,
    val author: NCenterAuthorEntity? = null
) {

    /**
     * A null author stays null instead of being mapped.
     */
    fun toModel(): NCenterMessage = NCenterMessage(
        body = body,
        author = author?.toModel()
    )

}
