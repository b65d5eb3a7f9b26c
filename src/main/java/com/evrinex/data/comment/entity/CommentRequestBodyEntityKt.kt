/*
 * Maps a core CommentRequestBody to its request entity, sending parentHydraId as the parent field.
 */
@file:JvmName("CommentRequestBodyEntityKt")

package com.evrinex.data.comment.entity

import com.evrinex.core.comment.model.CommentRequestBody

fun CommentRequestBody.toEntity(): CommentRequestBodyEntity {
  return CommentRequestBodyEntity(
    body = this.body,
    parent = this.parentHydraId
  )
}
