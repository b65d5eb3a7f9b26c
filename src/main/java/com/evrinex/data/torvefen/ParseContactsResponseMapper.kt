/*
 * Builds one page of contacts. Entities become Contact models in their original order, and the
 * pagination's nextPage value is carried unchanged into the ContactsResponse.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactsResponse
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactEntity

internal object ParseContactsResponseMapper : Function1<HydraEntityCollection<ContactEntity>, ContactsResponse> {
    override fun invoke(collection: HydraEntityCollection<ContactEntity>): ContactsResponse {
        return ContactsResponse(
            collection.hydraCollection.map { it.toContactModel() },
            collection.pagination.nextPage
        )
    }
}
