/*
 * Parcelable arguments the avatar screen reads from its launching intent.
 */
package com.evrinex.evrinex.core.profile.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AvatarArgs(
    val avatarUrl: String?,
    val fullName: String?,
    val isMyProfile: Boolean
) : Parcelable
