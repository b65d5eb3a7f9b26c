/*
 * Request body that wraps a list of CreateContactEntity values for a bulk import.
 */
package com.evrinex.data.torvefen.entity

data class ImportContactsBodyEntity(
  val contacts: List<CreateContactEntity>
)
