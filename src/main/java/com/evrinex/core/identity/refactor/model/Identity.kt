/*
 * Parcelable identity model that converts both ways with the legacy Identity, converting its
 * nested IdentityData the same way. Building from a legacy object turns a null type, identityId or
 * scope into an empty value, so a round trip through toLegacyModel gives back "" and an empty list
 * where the legacy object held null.
 */
package com.evrinex.core.identity.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.evrinex.core.identity.model.Identity as LegacyIdentity

@Parcelize
data class Identity(
    val id: Int = 0,
    var type: String = "",
    val identityId: String = "",
    val scope: List<String>? = null,
    val identityData: IdentityData? = null,
    val isConnected: Boolean = false,
    val isChecked: Boolean = false
) : Parcelable {

    // Builds the refactored model from the legacy one, replacing missing values with empty defaults
    constructor(legacyIdentity: LegacyIdentity) : this(
        id = legacyIdentity.id,
        type = legacyIdentity.type ?: "",
        identityId = legacyIdentity.identityId ?: "",
        scope = legacyIdentity.scope ?: emptyList(),
        identityData = legacyIdentity.identityData?.toRefactoredModel(),
        isConnected = legacyIdentity.isConnected,
        isChecked = legacyIdentity.isChecked
    )

    /**
     * Inside apply the bare names refer to the new LegacyIdentity, so each value is read through
     * this@Identity, and a null identityData stays null.
     */
    fun toLegacyModel() = LegacyIdentity().apply {
        id = this@Identity.id
        type = this@Identity.type
        identityId = this@Identity.identityId
        scope = this@Identity.scope
        identityData = this@Identity.identityData?.toLegacyModel()
        isConnected = this@Identity.isConnected
        isChecked = this@Identity.isChecked
    }
}
