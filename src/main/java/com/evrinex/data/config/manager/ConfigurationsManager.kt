/*
 * Reads the cached configuration entity and converts it to the core model on each call. It maps
 * the stored date and date-time format keys to formatter patterns, and writes a new navigation
 * version back into the cache. Every accessor reads the cache afresh, so no state is held here
 * between calls.
 */
package com.evrinex.data.config.manager

import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.cache.ConfigurationCache

class ConfigurationsManager(
    private val configurationCache: ConfigurationCache
) {

    fun getConfiguration(): Configuration? {
        return configurationCache.get()?.toModel()
    }

    @get:JvmName("currentConfiguration")
    val configuration: Configuration? get() = getConfiguration()

    fun getDateFormat(): String {
        // A missing or unknown key falls back to day-month-year; for example, "date_long_mdy"
        // gives "MM-dd-yyyy".
        return when (configurationCache.get()?.toModel()?.config?.parameters?.dateLongFormat?.value) {
            "date_long_ymd" -> "yyyy-MM-dd"
            "date_long_mdy" -> "MM-dd-yyyy"
            "date_long_dmy" -> "dd-MM-yyyy"
            else -> "dd-MM-yyyy"
        }
    }

    fun getDateTimeFormat(): String {
        return when (configurationCache.get()?.toModel()?.config?.parameters?.dateTimeLongFormat?.value) {
            "datetime_long_ymd" -> "yyyy-MM-dd HH:mm:ss"
            "datetime_long_mdy" -> "MM-dd-yyyy HH:mm:ss"
            "datetime_long_dmy" -> "dd-MM-yyyy HH:mm:ss"
            else -> "dd-MM-yyyy HH:mm:ss"
        }
    }

    fun updateNavigationVersion(navigationVersion: String) {
        // Does nothing when nothing is cached; otherwise it changes the cached entity, then stores
        // it again with put.
        val config = configurationCache.get() ?: return
        config.config.mobile_navigation_version = navigationVersion
        configurationCache.put(config)
    }
}
