/*
 * Converts a raw contact method into the core model.
 */
package com.evrinex.data.dashboard

import com.evrinex.core.dashboard.model.ContactMethod
import com.evrinex.core.dashboard.model.ContactMethodType

data class ContactMethodEntity(
    val type: String,
    val conversation_url: String?
) {
    fun toModel(): ContactMethod {
        // Only the exact, case-sensitive type "Conversation" becomes CONVERSATION; every other
        // value, including an empty one, maps to UNKNOWN.
        return ContactMethod(
            type = if (type == "Conversation") ContactMethodType.CONVERSATION else ContactMethodType.UNKNOWN,
            conversationUrl = conversation_url
        )
    }
}
