package com.evrinex.data.config.manager

import com.evrinex.core.config.model.Configuration
import com.evrinex.data.common.serializer.Serializer
import com.evrinex.data.config.cache.DBConfigurationReader
import com.evrinex.data.config.entity.ConfigurationEntity

/**
 * Legacy access to the cached company configuration, read straight from the database.
 */
class ConfigurationManager(
    private val configurationReader: DBConfigurationReader,
    private val serializer: Serializer
) {

    /**
     * Null when no configuration has been cached yet.
     */
    fun getConfiguration(): Configuration? =
        configurationReader.getValue()
            ?.let { serializer.deserialize(it, ConfigurationEntity::class.java) }
            ?.toModel()
}
