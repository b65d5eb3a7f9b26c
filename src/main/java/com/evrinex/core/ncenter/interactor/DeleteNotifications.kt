/*
 * Deletes the notifications named by a NotificationIds value by handing it to the repository and
 * returning that result unchanged.
 */
package com.evrinex.core.ncenter.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.ncenter.repository.NCenterRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteNotifications(
    private val repository: NCenterRepository
) {
    suspend operator fun invoke(ids: NotificationIds): ExecutionResult<Unit> =
        withContext(Dispatchers.IO) {
            repository.deleteNotifications(ids)
        }
}
