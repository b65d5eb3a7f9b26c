package com.evrinex.core.config.model

/**
 * The company configuration, as served; the data sits under config.
 */
data class Configuration(
    val config: ConfigData
)
