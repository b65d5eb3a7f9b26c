/*
 * Carries an optional theme id and title as an Android Parcelable value.
 */
package com.evrinex.core.oppmantodo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionTheme(
    val id: String? = null,
    val title: String? = null,
) : Parcelable
