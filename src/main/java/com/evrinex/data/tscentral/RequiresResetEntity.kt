/*
 * Gson entity for the reset flag; a missing or null value maps to false.
 */
package com.evrinex.data.tscentral

import com.google.gson.annotations.SerializedName

data class RequiresResetEntity(
  @SerializedName("requires-reset")
  val requiresReset: Boolean?
) {
  fun toModel(): Boolean {
    return requiresReset ?: false
  }
}
