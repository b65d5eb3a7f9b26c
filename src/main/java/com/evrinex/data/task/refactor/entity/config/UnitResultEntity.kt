/*
 * Holds a unit result as parsed from JSON and maps it to the core UnitResult model. Conversion
 * replaces null strings, maps and lists with empty ones, sends status and each workflow transition
 * key through their fromKey lookups, and converts the unit config only when present.
 */
package com.evrinex.data.task.refactor.entity.config

import com.google.gson.annotations.SerializedName
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.Workflow
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.data.task.refactor.entity.DashboardUnitConfigEntity

data class UnitResultEntity(
    val user_task: String? = null,
    val id: Long = 0,
    val data: Map<String, Any>? = emptyMap(),
    val status: String? = null,
    val points: Int = 0,
    val editable: Boolean = false,
    @SerializedName("@workflow_transitions")
    val workflowTransitions: List<String>? = mutableListOf(),
    val created_at: String? = null,
    val updated_at: String? = null,
    val unit_config: DashboardUnitConfigEntity? = null,
    val retry_attempts_left: Int? = null,
) {

    /**
     * A missing retry count becomes 0, so the model cannot tell an absent count from an exhausted
     * one.
     */
    fun toModel(): UnitResult {
        return UnitResult(
            userTaskHydraId = this.user_task.orEmpty(),
            id = this.id,
            data = data.orEmpty(),
            status = Status.fromKey(this.status),
            points = this.points,
            isEditable = this.editable,
            workflowTransitions = this.workflowTransitions.orEmpty()
                .map { Workflow.fromKey(it) },
            createdAt = this.created_at,
            updatedAt = this.updated_at,
            dashboardUnitConfig = this.unit_config?.toModel(),
            retryAttemptsLeft = this.retry_attempts_left ?: 0,
        )
    }
}
