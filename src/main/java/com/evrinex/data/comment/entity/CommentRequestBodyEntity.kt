/*
 * Carries a comment's text and optional parent reference as a request body.
 */
package com.evrinex.data.comment.entity

data class CommentRequestBodyEntity(
  val body: String,
  val parent: String?
)
