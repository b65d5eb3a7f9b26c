/*
 * Parcelable identity profile data that converts to and from the legacy IdentityData. All four
 * fields are non-null Strings, so toLegacyModel always writes strings, never null, into the legacy
 * object.
 */
package com.evrinex.core.identity.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.evrinex.core.identity.model.IdentityData as LegacyIdentityData

@Parcelize
data class IdentityData(
    val id: String,
    val email: String,
    val lastName: String,
    val firstName: String
) : Parcelable {

    // Builds the refactored model from the legacy one, replacing missing values with empty strings
    constructor(legacyIdentityData: LegacyIdentityData) : this(
        id = legacyIdentityData.id ?: "",
        email = legacyIdentityData.email ?: "",
        lastName = legacyIdentityData.lastName ?: "",
        firstName = legacyIdentityData.firstName ?: ""
    )

    /**
     * Creates an empty LegacyIdentityData and copies each field in through this@IdentityData,
     * because inside apply the bare names mean the legacy object's own properties.
     */
    fun toLegacyModel() = LegacyIdentityData().apply {
        id = this@IdentityData.id
        email = this@IdentityData.email
        lastName = this@IdentityData.lastName
        firstName = this@IdentityData.firstName
    }
}
