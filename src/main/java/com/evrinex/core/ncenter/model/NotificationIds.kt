/*
 * Wraps a nullable Long list that the delete and mark-read calls take.
 */
package com.evrinex.core.ncenter.model

data class NotificationIds(
    var ids: List<Long>? = null
)
