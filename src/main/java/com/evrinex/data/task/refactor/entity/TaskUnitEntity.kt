/*
 * Maps a parsed task unit into the core TaskUnit model, with one subclass for each unit kind. The
 * shared fields are declared in the sealed base, and Gson fills them by reflection. Each
 * subclass's toModel therefore reads those fields from the base and adds only its own config. The
 * mappings substitute fixed fallbacks for missing values instead of failing, so the model never
 * receives a null title, summary, id or attempt count.
 */
package com.evrinex.data.task.refactor.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.data.task.refactor.entity.config.UnitConfigEntity
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity

sealed class TaskUnitEntity {
    abstract fun toModel(): TaskUnit

    /**
     * The scorm, report and quiz mappings differ only in their config type. In each, id falls back
     * to -1, the string fields fall back to empty strings, allowed_attempts_count falls back to 0
     * and a missing unit_results becomes an empty list. A missing internal_config stays null in
     * the model.
     */
    data class ScormTaskUnitEntity(val internal_config: UnitConfigEntity.ScormUnitConfigEntity? = null) : TaskUnitEntity() {
        override fun toModel(): TaskUnit.ScormTaskUnit {
            return TaskUnit.ScormTaskUnit(
                hydraId.orEmpty(),
                id ?: -1,
                title.orEmpty(),
                summary.orEmpty(),
                scores,
                is_archival,
                is_required,
                max_results_count,
                points_for_additional_submit,
                action_title.orEmpty(),
                allowed_attempts_count ?: 0,
                unitsResults = unit_results?.map { it.toModel() }.orEmpty(),
                unitConfig = internal_config?.toModel()
            )
        }
    }

    data class ReportTaskUnitEntity(val internal_config: UnitConfigEntity.ReportUnitConfigEntity? = null) : TaskUnitEntity() {
        override fun toModel(): TaskUnit.ReportTaskUnit {
            return TaskUnit.ReportTaskUnit(
                hydraId.orEmpty(),
                id ?: -1,
                title.orEmpty(),
                summary.orEmpty(),
                scores,
                is_archival,
                is_required,
                max_results_count,
                points_for_additional_submit,
                action_title.orEmpty(),
                allowed_attempts_count ?: 0,
                unitsResults = unit_results?.map { it.toModel() }.orEmpty(),
                unitConfig = internal_config?.toModel()
            )
        }
    }

    data class QuizTaskUnitEntity(val internal_config: UnitConfigEntity.QuizUnitConfigEntity? = null) : TaskUnitEntity() {
        override fun toModel(): TaskUnit.QuizTaskUnit {
            return TaskUnit.QuizTaskUnit(
                hydraId.orEmpty(),
                id ?: -1,
                title.orEmpty(),
                summary.orEmpty(),
                scores,
                is_archival,
                is_required,
                max_results_count,
                points_for_additional_submit,
                action_title.orEmpty(),
                allowed_attempts_count ?: 0,
                unitsResults = unit_results?.map { it.toModel() }.orEmpty(),
                unitConfig = internal_config?.toModel()
            )
        }
    }

    /**
     * The refactored model has no e-mail unit, so it reads as unknown there; the legacy mapper keeps its config.
     */
    data class EmailTaskUnitEntity(val internal_config: UnitConfigEntity.EmailUnitConfigEntity? = null) : TaskUnitEntity() {
        /**
         * This mapping drops every shared field and the e-mail config, because the result is the
         * single UnknownTaskUnit value.
         */
        override fun toModel(): TaskUnit = TaskUnit.UnknownTaskUnit
    }

    /**
     * These defaults reach the model whenever the JSON omits a key: scores,
     * points_for_additional_submit and max_results_count become 0 and both flags become false, and
     * toModel applies no further fallback to them.
     */
    val id: Long? = null

    @SerializedName("@id")
    val hydraId: String? = null
    val title: String? = null
    val type: String? = null
    val summary: String? = null
    val scores: Int = 0
    val is_archival: Boolean = false
    val is_required: Boolean = false
    val points_for_additional_submit: Int = 0
    val max_results_count: Int = 0
    val action_title: String? = null
    /**
     * Unlike the other counts, this one is left nullable here, and every toModel except the e-mail
     * one turns null into 0.
     */
    val allowed_attempts_count: Int? = null
    val unit_results: List<UnitResultEntity>? = null
}
