package com.evrinex.data.identity.entity.mapper

import com.evrinex.core.identity.model.BindIdentity
import com.evrinex.data.identity.refactor.entity.BindIdentityEntity

/**
 * Builds the request body of a bind call from the legacy [BindIdentity].
 */
class BindIdentityBodyDataMapper {

    fun transform(bindIdentity: BindIdentity): BindIdentityEntity =
        BindIdentityEntity(bindIdentity.token, bindIdentity.scope, bindIdentity.code)
}
