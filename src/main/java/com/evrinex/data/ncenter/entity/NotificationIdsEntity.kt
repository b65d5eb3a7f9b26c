/*
 * Holds a nullable list of notification ids and hands it to the core model.
 */
package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NotificationIds

data class NotificationIdsEntity(
    var id: List<Long>? = null
) {

    fun toModel(): NotificationIds = NotificationIds(id)

}
