/*
 * Request body for creating a contact label, carrying only an optional title.
 */
package com.evrinex.data.torvefen.entity

data class CreateLabelEntity(
  val title: String?
)
