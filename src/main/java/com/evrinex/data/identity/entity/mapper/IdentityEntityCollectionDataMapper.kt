/*
 * Copies the Hydra fields of an identity collection onto a new core BaseHydraCollection. The items
 * go through IdentityEntityDataMapper and the paging links through PaginationEntityDataMapper.
 */
package com.evrinex.data.identity.entity.mapper

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.identity.model.Identity
import com.evrinex.data.common.entity.HydraEntityCollection
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper
import com.evrinex.data.identity.refactor.entity.IdentityEntity

/**
 * Maps a page of identities with its ids, paging links and total count.
 */
class IdentityEntityCollectionDataMapper(
    private val identityEntityDataMapper: IdentityEntityDataMapper,
    private val paginationEntityDataMapper: PaginationEntityDataMapper
) {

    fun transform(collection: HydraEntityCollection<IdentityEntity>): BaseHydraCollection<Identity> =
        BaseHydraCollection<Identity>().apply {
            hydraId = collection.hydraId
            hydraType = collection.hydraType
            id = collection.id
            // The list overload drops null entries, so hydraCollection can be shorter than the
            // source list while totalItemsCount is copied unchanged.
            hydraCollection = identityEntityDataMapper.transform(collection.hydraCollection)
            pagination = paginationEntityDataMapper.transform(collection.pagination)
            totalItemsCount = collection.totalItemsCount
        }
}
