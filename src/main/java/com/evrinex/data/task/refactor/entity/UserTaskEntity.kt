/*
 * Turns a user's task, as read from JSON by Gson with snake_case keys, into the domain UserTask
 * model. The entity keeps the payload's shape: most fields are nullable or have numeric and
 * boolean defaults. toModel turns most absent values into empty strings, empty lists or 0L. It
 * hands status, workflow and fail-reason keys to their fromKey lookups and calls toModel on nested
 * entities.
 */
package com.evrinex.data.task.refactor.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.task.refactor.model.FailReason
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.Workflow
import com.evrinex.data.program.refactor.entity.TaskProgramEntity
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity
import com.evrinex.data.user.entity.UserEntity

data class UserTaskEntity(
    @SerializedName("@id") val hydraId: String?,
    val id: Long,
    val task: TaskEntity? = null,
    val title: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val scores: Int = 0,
    val due_date: String? = null,
    val status: String? = null,
    val unit_configs: List<TaskUnitEntity?>? = null,
    val min_points_for_completion: Int = 0,
    val max_points_for_completion: Int = 0,
    val points_awarded: Int = 0,
    val progress_by_units: Int = 0,
    val background: String? = null,
    val tags: List<String>? = null,
    @SerializedName("@workflow_transitions") val workflowTransitions: List<String>? = null,
    val users_count: Int = 0,
    val users_complete_percent: String? = null,
    val recurring: Boolean = false,
    val recurring_interval: String? = null,
    val finished: Boolean = false,
    val fail_reason: String? = null,
    val history_records: List<HistoryRecordEntity>? = null,
    val user: UserEntity? = null,
    val unit_results: List<UnitResultEntity>? = null,
    val display_when_locked: Boolean = false,
    val featured: Boolean = false,
    var expiresAt: Long? = null,
    val action_titles: List<ActionTitleEntity>? = null,
    val status_titles: List<StatusTitleEntity>? = null,
    val task_program: TaskProgramEntity? = null,
    val last_updated_date: String? = null,
    val show_unlocking_clues: Boolean = false,
    val unlocking_clues: String? = null
) {

    /**
     * A null unit_configs list becomes empty, but a null element inside it becomes
     * TaskUnit.UnknownTaskUnit, so the unit count and order match the payload. For example, [a,
     * null, b] maps to three units with the middle one unknown. task, task_program and user stay
     * null in the model instead of getting defaults. A missing expiresAt becomes 0L. status and
     * fail_reason reach fromKey even when null.
     */
    fun toModel(): UserTask = UserTask(
        hydraId = hydraId.orEmpty(),
        id = id,
        task = task?.toModel(),
        title = title.orEmpty(),
        summary = summary.orEmpty(),
        descriptionHtml = description.orEmpty(),
        scores = scores,
        dueDate = due_date.orEmpty(),
        status = Status.fromKey(status),
        units = unit_configs?.map { it?.toModel() ?: TaskUnit.UnknownTaskUnit } ?: listOf(),
        minPointsForCompletion = min_points_for_completion,
        maxPointsForCompletion = max_points_for_completion,
        pointsAwarded = points_awarded,
        progressByUnits = progress_by_units,
        coverUrl = background.orEmpty(),
        tags = tags ?: listOf(),
        workflowTransitions = workflowTransitions?.map { Workflow.fromKey(it) }.orEmpty(),
        taskParticipantsCount = users_count,
        globalUserProgress = users_complete_percent.orEmpty(),
        isRecurring = recurring,
        recurringIntervalValue = recurring_interval.orEmpty(),
        finished = finished,
        failReason = FailReason.fromKey(fail_reason),
        historyRecords = history_records?.map { it.toModel() } ?: listOf(),
        lastUpdatedDate = last_updated_date.orEmpty(),
        taskProgram = task_program?.toModel(),
        actionTitles = action_titles?.map { it.toModel() } ?: listOf(),
        statusTitles = status_titles?.map { it.toModel() } ?: listOf(),
        displayWhenLocked = display_when_locked,
        featured = featured,
        showUnlockingClues = show_unlocking_clues,
        unlockingClues = unlocking_clues.orEmpty(),
        user = user?.toModel(),
        unitResults = unit_results?.map { it.toModel() } ?: listOf(),
        expiresAt = expiresAt ?: 0L,
    )
}
