/*
 * Builds one page of activities. Each event entity becomes an ActivityEvent in its original order,
 * and the collection's pagination nextPage value goes unchanged into the ActivitiesResponse beside
 * that list.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ActivitiesResponse
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ActivityEventEntity

internal object ParseActivitiesResponseMapper : Function1<HydraEntityCollection<ActivityEventEntity>, ActivitiesResponse> {
    override fun invoke(collection: HydraEntityCollection<ActivityEventEntity>): ActivitiesResponse {
        return ActivitiesResponse(
            collection.hydraCollection.map { activityEventEntity ->
                activityEventEntity.toActivityEvent()
            },
            collection.pagination.nextPage
        )
    }
}
