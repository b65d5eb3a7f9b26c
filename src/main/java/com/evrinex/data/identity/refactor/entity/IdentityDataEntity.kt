/*
 * Holds an identity's profile fields under nullable, snake-case names and converts them to the
 * IdentityData model.
 */
package com.evrinex.data.identity.refactor.entity

import com.evrinex.core.identity.refactor.model.IdentityData

data class IdentityDataEntity (
    val id: String? = null,
    val email: String? = null,
    val last_name: String? = null,
    val first_name: String? = null,
) {
    /**
     * Each missing field becomes an empty string, so the model never holds null here.
     */
    fun toModel() = IdentityData (
        id = this.id ?: "",
        email = this.email ?: "",
        lastName = this.last_name ?: "",
        firstName = this.first_name ?: "",
    )
}
