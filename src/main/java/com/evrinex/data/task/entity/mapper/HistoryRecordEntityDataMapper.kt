package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.HistoryRecord
import com.evrinex.data.task.refactor.entity.HistoryRecordEntity

/**
 * Maps the status history of a user task.
 */
class HistoryRecordEntityDataMapper {

    fun transform(entity: HistoryRecordEntity?): HistoryRecord? = entity?.let {
        HistoryRecord().apply {
            id = it.id
            status = it.status
            transition = it.transition
            createdAt = it.createdAt
        }
    }

    /**
     * Null input gives an empty list; null entries are dropped.
     */
    fun transform(entities: Collection<HistoryRecordEntity?>?): List<HistoryRecord> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
