/*
 * Fetches the list of action themes from the repository on the IO dispatcher, so the calling
 * thread is not blocked, and returns the repository's ExecutionResult as is.
 */
package com.evrinex.core.oppmantodo.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.oppmantodo.model.ActionTheme
import com.evrinex.core.oppmantodo.repository.TorveFenToDoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadActionThemes(private val repo: TorveFenToDoRepository) {

    suspend operator fun invoke(): ExecutionResult<List<ActionTheme>> = withContext(Dispatchers.IO) {
        repo.loadActionThemes()
    }
}
