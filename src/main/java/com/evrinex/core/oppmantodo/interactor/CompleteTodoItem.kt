/*
 * Completes a to-do item by its id, running the repository call on the IO dispatcher and returning
 * that call's ExecutionResult to the caller as is.
 */
package com.evrinex.core.oppmantodo.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompleteTodoItem(private val repo: TorveFenToDoRepository) {

    suspend operator fun invoke(todoId: String): ExecutionResult<Unit> = withContext(Dispatchers.IO) {
        repo.completeTodoItem(todoId)
    }
}
