/*
 * Aggregates configuration: locales with a default, assets, parameters and extensions;
 * navigationVersion and compliance may be null.
 */
package com.evrinex.core.config.model

data class ConfigData(
    val translationVersion: Long,
    val navigationVersion: String?,
    val companyId: String,
    val locales: List<String>,
    val defaultLocale: String,
    val assets: Assets,
    val parameters: Parameters,
    val extensions: List<String>,
    val compliance: Compliance?
)
