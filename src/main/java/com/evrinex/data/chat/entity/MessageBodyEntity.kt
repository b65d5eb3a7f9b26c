/*
 * Wraps a message's text as a single required, non-null body field.
 */
package com.evrinex.data.chat.entity

data class MessageBodyEntity(
    val body: String
)
