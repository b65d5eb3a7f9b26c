/*
 * Data source for task programs: fetch all of them, or one by numeric id, each wrapped in
 * ExecutionResult.
 */
package com.evrinex.core.program.refactor.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.model.TaskProgram

interface TaskProgramsRepository {
    fun getTaskPrograms(): ExecutionResult<List<TaskProgram>>

    fun getTaskProgramById(programId: Long): ExecutionResult<TaskProgram>
}
