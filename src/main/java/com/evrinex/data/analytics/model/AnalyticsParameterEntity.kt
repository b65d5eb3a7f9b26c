/*
 * Turns a raw key/value pair into a typed analytics parameter. The key is matched against three
 * fixed configuration keys to pick the variant.
 */
package com.evrinex.data.analytics.model

import com.evrinex.core.analytics.model.AnalyticsParameter

private const val MATOMO_ID_KEY = "app.matomo.analytics.id"

private const val MATOMO_URL_KEY = "app.matomo.analytics.url"

private const val MATOMO_ENABLED_KEY = "app.matomo.analytics.enabled"

data class AnalyticsParameterEntity(
    val key: String,
    val value: Any,
) {

    /**
     * For the three known keys, value is cast to String or Boolean, so a value of another type
     * throws ClassCastException. Any other key keeps its raw value.
     */
    fun toModel(): AnalyticsParameter = when (key) {
        MATOMO_ID_KEY -> AnalyticsParameter.MatomoId(key, value as String)
        MATOMO_URL_KEY -> AnalyticsParameter.MatomoUrl(key, value as String)
        MATOMO_ENABLED_KEY -> AnalyticsParameter.MatomoEnabled(key, value as Boolean)
        else -> AnalyticsParameter.UnknownParameter(key, value)
    }
}
