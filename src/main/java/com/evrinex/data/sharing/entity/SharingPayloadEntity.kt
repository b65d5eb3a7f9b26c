/*
 * Carries the type and resource id, default -1, of an item to share.
 */
package com.evrinex.data.sharing.entity

data class SharingPayloadEntity(
    var type: String? = null,
    var resource_id: Long = -1,
)
