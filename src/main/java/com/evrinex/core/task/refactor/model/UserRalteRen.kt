/*
 * Mutable holder that groups a task program with its user tasks and optional counts. It also
 * carries an expanded flag that defaults to true, a view-type string and a featured-block flag.
 */
package com.evrinex.core.task.refactor.model

import com.evrinex.core.program.refactor.model.TaskProgram

data class UserRalteRen(
    var hydraId: String? = null,
    var id: Long = -1L,
    var taskProgram: TaskProgram? = null,
    var combinedTaskList: List<UserTask>? = null,
    var tasksLeftCount: Int? = null,
    var activeTasksCount: Int? = null,
    var completedTasksCount: Int? = null,
    var isExpanded: Boolean = true,
    var itemViewType: String? = null,
    var isFeaturedTasksBlock: Boolean = false
)
