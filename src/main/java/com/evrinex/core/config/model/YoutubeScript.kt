/*
 * Wraps one non-null js string, although Assets holds it as nullable.
 */
package com.evrinex.core.config.model

data class YoutubeScript(
    val js: String
)
