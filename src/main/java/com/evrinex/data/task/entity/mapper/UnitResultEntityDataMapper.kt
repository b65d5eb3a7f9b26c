package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.UnitResult
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity

/**
 * Maps the results a user submitted for a unit; the status and workflow keys stay raw strings.
 */
class UnitResultEntityDataMapper(
    private val dashboardUnitConfigEntityDataMapper: DashboardUnitConfigEntityDataMapper
) {

    fun transform(entity: UnitResultEntity?): UnitResult? = entity?.let {
        UnitResult().apply {
            id = it.id
            userTaskHydraId = it.user_task
            data = it.data
            status = it.status
            points = it.points
            isEditable = it.editable
            workflowTransitions = it.workflowTransitions
            createdAt = it.created_at
            updatedAt = it.updated_at
            dashboardUnitConfig = dashboardUnitConfigEntityDataMapper.transform(it.unit_config)
            retryAttemptsLeft = it.retry_attempts_left
        }
    }

    /**
     * Null input gives an empty list; null entries are dropped.
     */
    fun transform(entities: Collection<UnitResultEntity?>?): List<UnitResult> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
