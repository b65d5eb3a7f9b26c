/*
 * Converts a label collection into ContactLabel models in the collection's order. It then replaces
 * the repository's label cache with them, dropping anything the cache held before.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactLabel
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactLabelEntity

internal class LoadContactLabelsMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : Function1<HydraEntityCollection<ContactLabelEntity>, List<ContactLabel>> {
    override fun invoke(collection: HydraEntityCollection<ContactLabelEntity>): List<ContactLabel> {
        val mappedItems = collection.hydraCollection.map {
            it.toContactLabelModel()
        }
        // The cache keeps its own mutable copy
        repository.cachedLabels = mappedItems.toMutableList()
        // Callers get the list produced by map, not the cache's copy, so later additions to the
        // cache do not appear in it.
        return mappedItems
    }
}
