/*
 * Maps a profile tab from its payload form to the core ProfileTab.
 */
package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.ProfileTab

data class ProfileTabEntity(
    val id: String?,
    val title: String?,
    val priority: Int,
    val widget_location: String?
) {
    /**
     * widgetLocation keeps only the text after the last slash, so "a/b/home" gives "home".
     */
    fun toModel() = ProfileTab(
        id = id,
        title = title,
        priority = priority,
        widgetLocation = widget_location?.substringAfterLast(delimiter = "/")
    )
}
