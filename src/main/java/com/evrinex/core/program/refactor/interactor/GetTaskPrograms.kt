/*
 * Fetches all TaskPrograms from TaskProgramsRepository on Dispatchers.IO, in the same way as
 * GetTaskProgramById but with no argument.
 */
package com.evrinex.core.program.refactor.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.program.refactor.repository.TaskProgramsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTaskPrograms(private val taskProgramsRepository: TaskProgramsRepository) {

    /**
     * Returns the repository's ExecutionResult as given, with no sorting or filtering applied
     * here.
     */
    suspend fun execute(): ExecutionResult<List<TaskProgram>> =
            withContext(Dispatchers.IO) {
                taskProgramsRepository.getTaskPrograms()
            }
}
