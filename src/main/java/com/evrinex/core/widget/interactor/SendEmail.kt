/*
 * Sends an EmailBody through WidgetRepository on Dispatchers.IO, so the result carries no data
 * beyond the ExecutionResult outcome itself.
 */
package com.evrinex.core.widget.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.widget.repository.WidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SendEmail(private val widgetRepository: WidgetRepository) {

    suspend fun execute(emailBody: EmailBody): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            widgetRepository.sendEmail(emailBody)
        }
    }
}
