/*
 * Holds one linked identity record and maps it to the Identity model; isConnected is mutable so
 * the repository can set it after the response is read.
 */
package com.evrinex.data.identity.refactor.entity

import com.evrinex.core.identity.refactor.model.Identity

data class IdentityEntity(
    var id: Int = 0,
    val type: String? = null,
    val identity_id: String? = null,
    val scope: List<String> = mutableListOf(),
    val identity_data: IdentityDataEntity? = null,
    var isConnected: Boolean = false
) {
    /**
     * A null type or identity_id becomes an empty string, while an absent identity_data stays null
     * in the model.
     */
    fun toModel() = Identity (
        id = this.id,
        type = this.type ?: "",
        identityId = this.identity_id ?: "",
        scope = this.scope,
        identityData = this.identity_data?.toModel(),
        isConnected = this.isConnected
    )
}
