/*
 * Contract for notification center data: paged items filtered by type names, the item type list,
 * and deleting or marking notifications read by id. Each result comes wrapped in ExecutionResult.
 */
package com.evrinex.core.ncenter.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds

interface NCenterRepository {

    fun getNCenterItems(page: Int, typesList: List<String>): ExecutionResult<List<NCenterItem>>

    fun getNCenterItemTypes(): ExecutionResult<NCenterTypes>

    fun deleteNotifications(ids: NotificationIds): ExecutionResult<Unit>

    fun markAsRead(ids: NotificationIds): ExecutionResult<Unit>
}
