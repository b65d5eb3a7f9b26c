/*
 * Fetches the badge widgets for one user id by calling WidgetRepository on Dispatchers.IO, and
 * passes its ExecutionResult back without changing it.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetUsersBadgeWidget(private val widgetRepository: WidgetRepository) {

    /**
     * Unlike GetWidgets and GetCommissionsStatements, this class is called through execute rather
     * than through invoke.
     */
    suspend fun execute(userId: Long): ExecutionResult<List<Widget>> {
        return withContext(Dispatchers.IO) {
            widgetRepository.getUsersBadgeWidget(userId)
        }
    }
}
