/*
 * Parcelable payload for a flag request, carrying an optional reason and an optional free-text
 * comment.
 */
package com.evrinex.core.flag.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlagBody(
    val reason: String? = null,
    val comment: String? = null
) : Parcelable
