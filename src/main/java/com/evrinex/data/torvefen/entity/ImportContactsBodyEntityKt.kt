/*
 * Converts an ImportContactsBody by mapping each contact through its own toEntity, keeping list
 * order.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.ImportContactsBody

fun ImportContactsBody.toEntity() = ImportContactsBodyEntity(
  contacts.map { it.toEntity() }
)
