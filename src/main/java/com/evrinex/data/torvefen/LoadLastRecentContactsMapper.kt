/*
 * Turns a collection of recent contact entities into Contact models, keeping their order. The
 * collection's pagination is not read, and an empty collection yields an empty list.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactEntity

internal object LoadLastRecentContactsMapper : Function1<HydraEntityCollection<ContactEntity>, List<Contact>> {
    override fun invoke(collection: HydraEntityCollection<ContactEntity>): List<Contact> {
        return collection.hydraCollection.map { contactEntity ->
            contactEntity.toContactModel()
        }
    }
}
