/*
 * Runs the repository's commission statement lookup on Dispatchers.IO so any coroutine can call
 * it, and returns the repository's ExecutionResult unchanged.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetCommissionsStatements(private val widgetRepository: WidgetRepository) {

    /**
     * Declared as an operator invoke, so an instance is called like a function.
     */
    suspend operator fun invoke(): ExecutionResult<List<CommissionsStatement>> {
        return withContext(Dispatchers.IO) {
            widgetRepository.getCommissionsStatements()
        }
    }
}
