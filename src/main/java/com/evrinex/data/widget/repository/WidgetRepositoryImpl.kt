/*
 * Implements the widget repository by wrapping each EvrinexService request in apiCall and turning
 * the outcome into a result with toResource, whose lambda maps a successful response into core
 * models. It keeps no state beyond the injected service, so the calls can be made in any order.
 */
package com.evrinex.data.widget.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.contact.EmailBody
import com.evrinex.core.upload.model.ProgressRequestBody
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.contact.toEntity
import com.evrinex.data.upload.entity.ProgressBody

class WidgetRepositoryImpl(
    private val evrinexService: EvrinexService
) : WidgetRepository {

    /**
     * Null entries in hydraCollection are dropped before mapping, so the list can be shorter than
     * the collection the service returns.
     */
    override fun getUsersBadgeWidget(userId: Long) =
        apiCall { evrinexService.getUsersBadgeWidget(userId) }.toResource { response ->
            response.hydraCollection.filterNotNull().map { entity ->
                entity.toModel()
            }
        }

    override fun getWidgets(userId: Long, location: String) =
        apiCall { evrinexService.getWidgets(userId, location) }.toResource { response ->
            response.hydraCollection.filterNotNull().map { entity ->
                entity.toModel()
            }
        }

    /**
     * The lambda ignores the response and returns Unit, so only success or failure reaches the
     * caller.
     */
    override fun sendEmail(emailBody: EmailBody) =
        apiCall { evrinexService.sendEmail(emailBody.toEntity()) }.toResource { /* Empty body */ }

    override fun uploadAttachments(fileName: String, file: ProgressRequestBody) =
        apiCall {
            // The file, listener and MIME type of the request body are copied into a ProgressBody
            // for the upload.
            evrinexService.uploadAttachments(
                fileName,
                ProgressBody(file.file, file.listener, file.mimeType)
            )
        }
            .toResource { it.toModel() }

    override fun getCommissionsStatements(): ExecutionResult<List<CommissionsStatement>> =
        apiCall { evrinexService.getCommissionsStatements() }.toResource { entityCollection ->
            entityCollection.hydraCollection.map { it.toModel() }
        }
}
