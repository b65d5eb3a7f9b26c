/*
 * Describes a selectable option with a title, an untyped value and a checked state that stays null
 * until set. The parcel annotation lets the untyped value be written, so at runtime it must be a
 * type a parcel can hold.
 */
package com.evrinex.core.signup.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SignUpChoice(
    val value: @RawValue Any?,
    val title: String,
    var isChecked: Boolean? = null
) : Parcelable
