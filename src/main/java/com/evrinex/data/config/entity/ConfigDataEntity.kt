/*
 * Holds the config section parsed by Gson, whose field names serve as the JSON keys, and maps it
 * to ConfigData.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.ConfigData

class ConfigDataEntity(
    val translation_version: Long,
    var mobile_navigation_version: String?,
    val companyId: String,
    val locales: List<String>,
    val default_locale: String,
    val assets: AssetsEntity,
    val parameters: ParametersEntity,
    val extensions: List<String>,
    val compliance: ComplianceEntity?
) {

    /**
     * Arguments are positional, so their order must match the ConfigData constructor; a null
     * compliance stays null.
     */
    fun toModel() =
        ConfigData(
            translation_version,
            mobile_navigation_version,
            companyId,
            locales,
            default_locale,
            assets.toModel(),
            parameters.toModel(),
            extensions,
            compliance?.toModel(),
        )
}
