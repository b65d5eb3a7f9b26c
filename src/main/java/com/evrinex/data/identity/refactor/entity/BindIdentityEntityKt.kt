/*
 * Copies a BindIdentity's token, scope and code into the entity that the repository sends to bind
 * a Google identity.
 */
package com.evrinex.data.identity.refactor.entity

import com.evrinex.core.identity.refactor.model.BindIdentity

fun BindIdentity.toEntity(): BindIdentityEntity {
    return BindIdentityEntity(this.token, this.scope, this.code)
}
