package com.evrinex.core.translate.model

/**
 * One translated string of a domain: its key and the text.
 */
data class Message(
    val key: String?,
    val value: String?
)
