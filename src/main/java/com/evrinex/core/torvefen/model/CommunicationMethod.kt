/*
 * Describes one communication method as a type and data string, with an optional deep link, uuid
 * and earlier data value.
 */
package com.evrinex.core.torvefen.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can go into Android Bundles and Intents.
 */
@Parcelize
data class CommunicationMethod(
    val type: String,
    val data: String,
    val deepLink: String? = null,
    val uuid: String? = null,
    val oldData: String? = null
) : Parcelable
