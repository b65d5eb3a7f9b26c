/*
 * Converts a history record entity into a HistoryRecord model, passing the status key through
 * Status.fromKey and replacing a null transition with an empty string.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.HistoryRecord
import com.evrinex.core.task.refactor.model.Status

data class HistoryRecordEntity(
    val id: Long = 0L,
    val status: String? = null,
    val transition: String? = null,
    val createdAt: String? = null,
) {
    fun toModel(): HistoryRecord = HistoryRecord(
        id = id,
        status = Status.fromKey(status),
        transition = transition ?: "",
        createdAt = createdAt,
    )
}
