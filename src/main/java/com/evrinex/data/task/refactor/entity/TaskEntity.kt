/*
 * Converts a task entity into a Task model, mapping the nested action titles, status titles and
 * program through their own toModel functions.
 */
package com.evrinex.data.task.refactor.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.task.refactor.model.Task
import com.evrinex.core.task.refactor.model.TaskStatus
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

data class TaskEntity(
    @SerializedName("@id")
    val hydraId: String?,
    val id: Long,
    val title: String? = null,
    val action_titles: List<ActionTitleEntity>?,
    val status_titles: List<StatusTitleEntity>?,
    val task_program: TaskProgramEntity?,
    val comments_count: Int = 0,
    val task_status: String? = null,
) {
    /**
     * A null title list becomes an empty ArrayList rather than null. task_status must match
     * exactly, so null, any other string or a different case gives UNKNOWN; for example, "Active"
     * maps to UNKNOWN.
     */
    fun toModel(): Task = Task(
        hydraId = hydraId,
        id = id,
        title = title ?: "",
        actionTitles = action_titles?.map { it.toModel() } ?: ArrayList(),
        statusTitles = status_titles?.map { it.toModel() } ?: ArrayList(),
        taskProgram = task_program?.toModel(),
        commentsCount = comments_count,
        taskStatus = when (task_status) {
            "draft" -> TaskStatus.DRAFT
            "active" -> TaskStatus.ACTIVE
            "expired" -> TaskStatus.EXPIRED
            "archived" -> TaskStatus.ARCHIVED
            else -> TaskStatus.UNKNOWN
        },
    )
}
