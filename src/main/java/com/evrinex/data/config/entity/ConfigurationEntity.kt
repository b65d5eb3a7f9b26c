/*
 * Wraps the top-level config object and maps it to Configuration.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Configuration

data class ConfigurationEntity(val config: ConfigDataEntity) {
    fun toModel() = Configuration(config.toModel())
}
