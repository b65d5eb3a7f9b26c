/*
 * A mutable request passed to getSharedItem that names a resource by type and id.
 */
package com.evrinex.core.sharing.model

data class SharingPayload(
    var type: String? = null,
    var resourceId: Long = -1,
)
