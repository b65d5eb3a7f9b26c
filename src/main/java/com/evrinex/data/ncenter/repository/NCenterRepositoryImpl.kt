/*
 * Exposes the notification-center endpoints of EvrinexService as repository calls: each method
 * wraps one service request in apiCall and converts the outcome with toResource, whose lambda maps
 * the response body to a domain model. The methods share only the injected service and need no
 * call order.
 */
package com.evrinex.data.ncenter.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterTypes
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.ncenter.repository.NCenterRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.ncenter.entity.toEntity

class NCenterRepositoryImpl(private val service: EvrinexService) : NCenterRepository {

    override fun deleteNotifications(ids: NotificationIds): ExecutionResult<Unit> {
        // Delete and mark-as-read have no useful payload, so the mapping lambda ignores the body
        // and yields Unit.
        return apiCall { service.deleteNotifications(ids.toEntity()) }.toResource {}
    }

    override fun getNCenterItemTypes(): ExecutionResult<NCenterTypes> {
        return apiCall { service.getNotificationTypes() }.toResource { it.toModel() }
    }

    override fun getNCenterItems(page: Int, typesList: List<String>): ExecutionResult<List<NCenterItem>> {
        // Only the entries of hydraCollection become NCenterItem models; any other fields on the
        // collection entity are dropped.
        return apiCall { service.getNotifications(page, typesList) }.toResource { nCenterCollectionEntity ->
            nCenterCollectionEntity.hydraCollection.map { nCenterItemEntity -> nCenterItemEntity.toModel() }
        }
    }

    override fun markAsRead(ids: NotificationIds): ExecutionResult<Unit> {
        return apiCall { service.markNotificationsAsRead(ids.toEntity()) }.toResource {}
    }
}
