/*
 * Cache contract for one configuration entity, which is written whole and read back as a nullable
 * value.
 */
package com.evrinex.data.config.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.config.entity.ConfigurationEntity

interface ConfigurationCache : Cache {
    fun get(): ConfigurationEntity?
    fun put(configurationEntity: ConfigurationEntity)
}
