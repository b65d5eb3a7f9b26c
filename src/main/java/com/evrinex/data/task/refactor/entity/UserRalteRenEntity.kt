/*
 * Converts the parsed user program record into the core UserRalteRen model, delegating the program
 * and each combined task's item to their own toModel.
 */
package com.evrinex.data.task.refactor.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.task.refactor.model.UserRalteRen
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

data class UserRalteRenEntity(
    @SerializedName("@id") val hydraId: String?,
    val id: Long,
    var program: TaskProgramEntity? = null,
    var combined_tasks: List<CombinedTaskEntity>? = null,
    var user_task_left_count: Int? = null,
    var active_tasks_count: Int? = null,
    var completed_tasks_count: Int? = null
) {
    /**
     * Unlike the task unit mapping, a missing combined_tasks list stays null, and entries whose
     * item is null are dropped. The three counts pass through still nullable.
     */
    fun toModel(): UserRalteRen {
        return UserRalteRen(
            hydraId,
            id,
            program?.toModel(),
            combined_tasks?.mapNotNull { it.item?.toModel() },
            user_task_left_count,
            active_tasks_count,
            completed_tasks_count
        )
    }
}
