package com.evrinex.data.program.entity.mapper

import com.evrinex.core.program.model.TaskProgram
import com.evrinex.data.program.refactor.entity.TaskProgramEntity

/**
 * Maps a task program to the legacy [TaskProgram]; null stays null.
 */
class TaskProgramEntityDataMapper {

    fun transform(entity: TaskProgramEntity?): TaskProgram? = entity?.let {
        TaskProgram().apply {
            hydraId = it.hydraId
            id = it.id
            title = it.title
            description = it.description
            cover = it.cover
            createdAt = it.created_at
            updatedAt = it.updated_at
            isBookmarked = it.bookmarked
            isChecked = it.isChecked
        }
    }

    /**
     * Null entries are dropped; order is kept.
     */
    fun transform(entities: Collection<TaskProgramEntity?>?): List<TaskProgram> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
