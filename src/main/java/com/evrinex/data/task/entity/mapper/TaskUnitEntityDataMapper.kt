/*
 * Converts task unit entities into core TaskUnit objects. It copies ids, titles, scores, limits,
 * the action title and the attempt count, and maps the unit's submitted results through
 * UnitResultEntityDataMapper. The entity subclass then picks the type constant and maps its
 * settings through UnitConfigEntityDataMapper. This mapper handles e-mail units, which the
 * dashboard mapper does not.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.TaskUnit
import com.evrinex.data.task.refactor.entity.TaskUnitEntity

/**
 * Maps the units of a task with their settings and results. The subclass of the entity gives the
 * unit type.
 */
class TaskUnitEntityDataMapper(
    private val unitConfigEntityDataMapper: UnitConfigEntityDataMapper,
    private val unitResultEntityDataMapper: UnitResultEntityDataMapper
) {

    fun transform(entity: TaskUnitEntity?): TaskUnit? = entity?.let { e ->
        TaskUnit().apply {
            hydraId = e.hydraId
            id = e.id
            unitTitle = e.title
            unitSummary = e.summary
            scores = e.scores
            isArchival = e.is_archival
            isRequired = e.is_required
            maxResultsCount = e.max_results_count
            additionalUnitPoints = e.points_for_additional_submit
            actionTitle = e.action_title
            allowedAttemptsCount = e.allowed_attempts_count
            // Results are mapped before the type branch, so they are filled for every subclass,
            // including ones the when does not list.
            unitsResults = unitResultEntityDataMapper.transform(e.unit_results)
            // All four branches fill unitConfig the same way, each passing its own subclass-typed
            // internal_config; only the type constant differs.
            when (e) {
                is TaskUnitEntity.QuizTaskUnitEntity -> {
                    type = TaskUnit.QUIZ
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
                is TaskUnitEntity.ReportTaskUnitEntity -> {
                    type = TaskUnit.REPORT
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
                is TaskUnitEntity.ScormTaskUnitEntity -> {
                    type = TaskUnit.SCORM
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
                is TaskUnitEntity.EmailTaskUnitEntity -> {
                    type = TaskUnit.EMAIL
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
            }
        }
    }

    /**
     * Null input gives an empty list; null entries are dropped.
     */
    fun transform(entities: Collection<TaskUnitEntity?>?): List<TaskUnit> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
