/*
 * Converts participant strings to ConversationBody, turning a null list into an empty one.
 */
package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.ConversationBody

data class ConversationBodyEntity(
    val participants: List<String>?
) {
    fun toModel() = ConversationBody(participants ?: arrayListOf())
}
