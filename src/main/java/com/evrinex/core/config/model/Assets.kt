/*
 * Groups configured asset links; the YouTube script entry may be null.
 */
package com.evrinex.core.config.model

data class Assets(
    val jQuery: JQuery,
    val wysiwyg: Wysiwyg,
    val youtubeScript: YoutubeScript?
)
