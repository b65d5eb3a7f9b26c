/*
 * Parcelable input for binding a Google identity, where token, scope and code all default to null.
 */
package com.evrinex.core.identity.refactor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindIdentity(
    val token: String? = null,
    val scope: String? = null,
    val code: String? = null
) : Parcelable
