/*
 * Converts a dashboard unit entity into the core DashboardUnitConfig, or returns null for a null
 * entity. It first copies the title, summary, score and limit fields that every subclass shares.
 * It then lets UnitConfigEntityDataMapper map the subclass's internal settings.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.DashboardUnitConfig
import com.evrinex.core.task.model.TaskUnit
import com.evrinex.data.task.refactor.entity.DashboardUnitConfigEntity

/**
 * Maps the unit a result belongs to. The subclass of the entity gives the unit type.
 */
class DashboardUnitConfigEntityDataMapper(
    private val unitConfigEntityDataMapper: UnitConfigEntityDataMapper
) {

    fun transform(entity: DashboardUnitConfigEntity?): DashboardUnitConfig? = entity?.let { e ->
        DashboardUnitConfig().apply {
            unitTitle = e.title
            unitSummary = e.summary
            scores = e.scores
            isArchival = e.is_archival
            isRequired = e.is_required
            maxResultsCount = e.max_results_count
            additionalUnitPoints = e.points_for_additional_submit
            // Only these three branches set type and unitConfig. The dashboard side therefore
            // never produces TaskUnit.EMAIL, unlike TaskUnitEntityDataMapper.
            when (e) {
                is DashboardUnitConfigEntity.QuizDashboardUnitConfigEntity -> {
                    type = TaskUnit.QUIZ
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
                is DashboardUnitConfigEntity.ReportDashboardUnitConfigEntity -> {
                    type = TaskUnit.REPORT
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
                is DashboardUnitConfigEntity.ScormDashboardUnitConfigEntity -> {
                    type = TaskUnit.SCORM
                    unitConfig = unitConfigEntityDataMapper.transform(e.internal_config)
                }
            }
        }
    }
}
