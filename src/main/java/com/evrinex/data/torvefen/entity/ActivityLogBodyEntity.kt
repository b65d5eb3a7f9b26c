/*
 * Nullable body fields for logging an activity: method, library item id and script.
 */
package com.evrinex.data.torvefen.entity

data class ActivityLogBodyEntity(
    val communication_method: String? = null,
    val digital_library_item: Long? = null,
    val sales_script: String? = null,
)
