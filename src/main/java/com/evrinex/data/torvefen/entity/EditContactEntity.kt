/*
 * Request body for editing a contact, where first_name, vcard_id and labels are required and every
 * other field defaults to null.
 */
package com.evrinex.data.torvefen.entity

data class EditContactEntity(
  val first_name: String,
  val vcard_id: String,
  val labels: List<String>,
  val last_name: String? = null,
  val type: String? = null,
  val description: String? = null,
  val address: String? = null,
  val preferred_language_code: String? = null,
  val birth_date: String? = null,
  val avatar_id: String? = null,
)
