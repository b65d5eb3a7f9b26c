package com.evrinex.data.identity.entity.mapper

import com.evrinex.core.identity.model.Identity
import com.evrinex.data.identity.refactor.entity.IdentityEntity

/**
 * Maps an identity entity to the legacy [Identity]; null stays null. isChecked is a UI flag and
 * starts false.
 */
class IdentityEntityDataMapper(
    private val identityDataEntityDataMapper: IdentityDataEntityDataMapper
) {

    fun transform(entity: IdentityEntity?): Identity? = entity?.let {
        Identity().apply {
            id = it.id
            type = it.type
            identityId = it.identity_id
            scope = it.scope
            identityData = identityDataEntityDataMapper.transform(it.identity_data)
            isConnected = it.isConnected
        }
    }

    /**
     * Null entries are dropped; order is kept.
     */
    fun transform(entities: Collection<IdentityEntity?>?): List<Identity> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
