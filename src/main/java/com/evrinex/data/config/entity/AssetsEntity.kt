/*
 * Holds the parsed web asset entries and maps them to Assets; a missing YouTube script maps to
 * null.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Assets

data class AssetsEntity(
    var wysiwyg: WysiwygEntity,
    val jquery: JQueryEntity,
    val youtubeDisableRecommendationScript: YoutubeScriptEntity?
) {
    fun toModel() = Assets(jquery.toModel(), wysiwyg.toModel(), youtubeDisableRecommendationScript?.toModel())
}
