/*
 * Declares the widget data contract. Each operation wraps its payload in an ExecutionResult, and
 * none is a suspend function, so callers decide which thread runs them.
 */
package com.evrinex.core.widget.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.upload.refactor.model.RWFile
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.model.Widget

interface WidgetRepository {
    /**
     * Widgets are selected by both the user id and a free-form location string, and no fixed set
     * of locations is defined here.
     */
    fun getWidgets(userId: Long, location: String): ExecutionResult<List<Widget>>

    fun getUsersBadgeWidget(userId: Long): ExecutionResult<List<Widget>>

    fun getCommissionsStatements(): ExecutionResult<List<CommissionsStatement>>

    fun uploadAttachments(
        fileName: String,
        files: ProgressRequestBody
    ): ExecutionResult<RWFile>

    fun sendEmail(
        emailBody: EmailBody
    ): ExecutionResult<Unit>
}
