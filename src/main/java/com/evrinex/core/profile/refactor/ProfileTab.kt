package com.evrinex.core.profile.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ProfileTab model class.
 *
 * @param id the tab id value.
 * @param title the tab title.
 * @param priority the tab priority.
 * @param widgetLocation the tab widget location.
 */
@Parcelize
data class ProfileTab(
        val id: String?,
        val title: String?,
        val priority: Int,
        val widgetLocation: String?,
) : Parcelable
