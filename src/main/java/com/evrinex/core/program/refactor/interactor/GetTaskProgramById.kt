/*
 * Fetches one TaskProgram by id from TaskProgramsRepository, running the lookup on Dispatchers.IO
 * and returning the repository's ExecutionResult unaltered.
 */
package com.evrinex.core.program.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTaskProgramById(private val taskProgramsRepository: TaskProgramsRepository) {

    /**
     * The id is passed through unchecked; the calling coroutine suspends until the repository call
     * finishes.
     */
    suspend fun execute(id: Long): ExecutionResult<TaskProgram> =
            withContext(Dispatchers.IO) {
                taskProgramsRepository.getTaskProgramById(id)
            }
}
