/*
 * Maps a URL record onto the core Url model, turning its open_in text into an OpenIn value.
 */
package com.evrinex.data.navigation

import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.navigation.model.Url

data class UrlEntity(
    val is_authorization_needed: Boolean,
    val open_in: String,
    val url: String,
) {
    fun toModel(): Url {
        return Url(
            authorizationNeeded = is_authorization_needed,
            openIn = when(open_in) {
                "app" -> OpenIn.APP
                "browser" -> OpenIn.BROWSER
                else -> OpenIn.BROWSER
            },
            url = url
        )
    }
}
