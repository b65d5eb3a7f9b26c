/*
 * Parcelable task model that converts to and from the legacy task model. The secondary constructor
 * maps a legacy task in, and toLegacyModel maps it back out. Nested action titles, status titles
 * and the program are converted through their own conversion calls.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcelable
import com.evrinex.core.program.refactor.model.TaskProgram
import kotlinx.parcelize.Parcelize

@Parcelize
data class Task(
    var hydraId: String? = null,
    var id: Long = -1L,
    val title: String = "",
    val actionTitles: List<ActionTitle> = listOf(),
    val statusTitles: List<StatusTitle> = listOf(),
    val taskProgram: TaskProgram? = null,
    val commentsCount: Int = 0,
    val taskStatus: TaskStatus? = null
) : Parcelable {

    constructor(
        legacyTask: com.evrinex.core.task.model.Task
    ) : this(
        hydraId = legacyTask.hydraId,
        id = legacyTask.id.toLong(),
        title = legacyTask.title ?: "",
        actionTitles = legacyTask.actionTitles?.map { it.toRefactoredModel() } ?: listOf(),
        statusTitles = legacyTask.statusTitles?.map { it.toRefactoredModel() } ?: listOf(),
        taskProgram = legacyTask.taskProgram?.toRefactoredModel(),
        commentsCount = legacyTask.commentsCount,
        taskStatus = legacyTask.taskStatus
    )

    /**
     * Builds a new legacy object with its no-argument constructor, then copies each field onto it.
     */
    fun toLegacyModel() = com.evrinex.core.task.model.Task().apply {
        hydraId = this@Task.hydraId
        id = this@Task.id
        title = this@Task.title
        // The lists here are non-null, so the legacy task always receives lists, possibly empty,
        // rather than null.
        actionTitles = this@Task.actionTitles.map { it.toLegacyModel() }
        statusTitles = this@Task.statusTitles.map { it.toLegacyModel() }
        taskProgram = this@Task.taskProgram?.toLegacyModel()
        commentsCount = this@Task.commentsCount
        taskStatus = this@Task.taskStatus
    }
}
