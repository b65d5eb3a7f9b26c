/*
 * Wraps one script string, copied unchanged into a YoutubeScript model.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.YoutubeScript

data class YoutubeScriptEntity(
    val js: String
) {
    fun toModel(): YoutubeScript = YoutubeScript(
        js = js
    )
}
