/*
 * Converts a type collection into ContactType models in the collection's order. It then replaces
 * the repository's cached types with them, dropping anything the cache held before.
 */
package com.evrinex.data.torvefen

import com.evrinex.core.torvefen.model.ContactType
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.torvefen.entity.ContactTypeEntity

internal class LoadContactTypesMapper(
    private val repository: OpportunityManagerRepositoryImpl
) : Function1<HydraEntityCollection<ContactTypeEntity>, List<ContactType>> {
    override fun invoke(collection: HydraEntityCollection<ContactTypeEntity>): List<ContactType> {
        val parsedTypes= collection.hydraCollection.map {
            it.toContactTypeModel()
        }
        // The cache keeps its own mutable copy
        repository.cachedTypes = parsedTypes.toMutableList()
        // Callers get the list produced by map, not the cache's copy, so later changes to the
        // cache do not appear in it.
        return parsedTypes
    }
}
