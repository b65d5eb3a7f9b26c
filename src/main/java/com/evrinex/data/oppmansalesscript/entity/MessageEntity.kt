/*
 * Reply holding a generated message text and an optional link.
 */
package com.evrinex.data.oppmansalesscript.entity

data class MessageEntity(
    val message: String? = null,
    val link: String? = null
)
