package com.evrinex.data.identity.entity.mapper

import com.evrinex.core.identity.model.IdentityData
import com.evrinex.data.identity.refactor.entity.IdentityDataEntity

/**
 * Maps the account data of an identity to the legacy [IdentityData]; null stays null.
 */
class IdentityDataEntityDataMapper {

    fun transform(entity: IdentityDataEntity?): IdentityData? = entity?.let {
        IdentityData().apply {
            id = it.id
            email = it.email
            firstName = it.first_name
            lastName = it.last_name
        }
    }
}
