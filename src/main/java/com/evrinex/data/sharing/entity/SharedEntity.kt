/*
 * Holds a shared item in wire form, where resource_id defaults to -1, and copies its fields
 * positionally into SharedItem.
 */
package com.evrinex.data.sharing.entity

import com.evrinex.core.sharing.model.SharedItem

data class SharedEntity(
    var uuid: String? = null,
    var type: String? = null,
    var resource_id: Long = -1,
    var views: Int = 0,
    var path: String? = null,
    var url: String? = null,
) {
    fun toModel() = SharedItem(
        uuid, type, resource_id, views, path, url
    )
}
