/*
 * Maps a dashboard unit entity of one of three kinds (quiz, report or SCORM) into the matching
 * DashboardUnitConfig model. The sealed base holds the fields all three share, while each subclass
 * adds a nullable internal config of the matching UnitConfigEntity subtype. Each toModel copies
 * the shared fields, turns a null title or summary into an empty string, and converts the internal
 * config only when present, leaving unitConfig null otherwise.
 */
package com.evrinex.data.task.refactor.entity

import com.evrinex.core.task.refactor.model.DashboardUnitConfig
import com.evrinex.data.task.refactor.entity.config.UnitConfigEntity

sealed class DashboardUnitConfigEntity {
    /**
     * Each subclass narrows the return type to its own DashboardUnitConfig subtype, so a caller
     * holding the base type still gets the matching model.
     */
    abstract fun toModel(): DashboardUnitConfig

    /**
     * The shared fields start at 0, false or null, and their private setters stop code outside
     * this class from changing them.
     */
    var max_results_count: Int = 0
        private set
    var points_for_additional_submit: Int = 0
        private set
    var scores: Int = 0
        private set
    var summary: String? = null
        private set
    var title: String? = null
        private set
    var type: String? = null
        private set
    var is_archival: Boolean = false
        private set
    var is_required: Boolean = false
        private set

    /**
     * The constructor holds only internal_config, so the generated equals, hashCode and copy of
     * each subclass consider that field alone and ignore the inherited shared fields.
     */
    data class QuizDashboardUnitConfigEntity(
        val internal_config: UnitConfigEntity.QuizUnitConfigEntity? = null,
    ) : DashboardUnitConfigEntity() {
        /**
         * Field names are changed on the way out; for example, points_for_additional_submit
         * becomes additionalUnitPoints.
         */
        override fun toModel(): DashboardUnitConfig.QuizDashboardUnitConfig {
            return DashboardUnitConfig.QuizDashboardUnitConfig(
                unitTitle = title ?: "",
                unitSummary = summary ?: "",
                scores = scores,
                isArchival = is_archival,
                isRequired = is_required,
                unitConfig = internal_config?.toModel(),
                maxResultsCount = max_results_count,
                additionalUnitPoints = points_for_additional_submit,
            )
        }
    }

    data class ReportDashboardUnitConfigEntity(
        val internal_config: UnitConfigEntity.ReportUnitConfigEntity? = null,
    ) : DashboardUnitConfigEntity() {
        override fun toModel(): DashboardUnitConfig.ReportDashboardUnitConfig {
            return DashboardUnitConfig.ReportDashboardUnitConfig(
                unitTitle = title ?: "",
                unitSummary = summary ?: "",
                scores = scores,
                isArchival = is_archival,
                isRequired = is_required,
                unitConfig = internal_config?.toModel(),
                maxResultsCount = max_results_count,
                additionalUnitPoints = points_for_additional_submit,
            )
        }
    }

    data class ScormDashboardUnitConfigEntity(
        val internal_config: UnitConfigEntity.ScormUnitConfigEntity? = null,
    ) : DashboardUnitConfigEntity() {
        override fun toModel(): DashboardUnitConfig.ScormDashboardUnitConfig {
            return DashboardUnitConfig.ScormDashboardUnitConfig(
                unitTitle = title ?: "",
                unitSummary = summary ?: "",
                scores = scores,
                isArchival = is_archival,
                isRequired = is_required,
                unitConfig = internal_config?.toModel(),
                maxResultsCount = max_results_count,
                additionalUnitPoints = points_for_additional_submit,
            )
        }
    }
}
