/*
 * Loads the widget list for a user id and a location string, and switches to Dispatchers.IO first
 * so the repository work runs off the caller's dispatcher.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetWidgets(private val widgetRepository: WidgetRepository) {

    suspend operator fun invoke(
        userId: Long,
        location: String
    ): ExecutionResult<List<Widget>> {
        // withContext suspends the caller until the repository returns, then resumes on the
        // caller's dispatcher with that result.
        return withContext(Dispatchers.IO) {
            widgetRepository.getWidgets(userId, location)
        }
    }
}
