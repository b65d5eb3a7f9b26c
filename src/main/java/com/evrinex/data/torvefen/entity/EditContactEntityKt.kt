/*
 * Builds EditContactEntity from EditContactBody by position, so the argument order must follow the
 * constructor's parameter order.
 */
package com.evrinex.data.torvefen.entity

import com.evrinex.core.torvefen.model.EditContactBody

fun EditContactBody.toEntity() = EditContactEntity(
  firstName,
  vcardId,
  labels,
  lastName,
  type,
  description,
  address,
  preferredLang,
  birthDate,
  avatar
)
