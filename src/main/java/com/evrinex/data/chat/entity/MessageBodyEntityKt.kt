/*
 * Builds the chat message body entity by copying the model's body text.
 */
@file:JvmName("MessageBodyEntityKt")

package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.MessageBody

fun MessageBody.toEntity(): MessageBodyEntity {
  return MessageBodyEntity(
    body = this.body
  )
}
