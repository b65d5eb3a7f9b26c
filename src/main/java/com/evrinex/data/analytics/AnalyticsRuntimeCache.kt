/*
 * Holds analytics parameters and works out Matomo settings from them when first read. Each lazy
 * value reads analyticsParameters only once, so the list must be set before any value is read, and
 * later changes are ignored.
 */
package com.evrinex.data.analytics

import com.evrinex.core.analytics.model.AnalyticsParameter

private const val DUMMY_URL = "https://dummyurl.com/"
private const val MATOMO_PHP_KEY = "matomo.php"

class AnalyticsRuntimeCache {
    var analyticsParameters: List<AnalyticsParameter>? = null

    val matomoEnabled: Boolean by lazy {
        analyticsParameters
            ?.filterIsInstance<AnalyticsParameter.MatomoEnabled>()
            ?.firstOrNull()?.value ?: false
    }

    val matomoId: Int by lazy {
        analyticsParameters
            ?.filterIsInstance<AnalyticsParameter.MatomoId>()
            ?.firstOrNull()?.value?.toInt() ?: 0
    }

    val matomoUrl: String by lazy {
        when {
            rawMatomoUrl.contains(MATOMO_PHP_KEY) -> rawMatomoUrl
            rawMatomoUrl.endsWith("/") -> "${rawMatomoUrl}$MATOMO_PHP_KEY"
            else -> "$rawMatomoUrl/$MATOMO_PHP_KEY"
        }
    }

    /**
     * A null or blank URL falls back to DUMMY_URL, so matomoUrl always has a host.
     */
    private val rawMatomoUrl: String by lazy {
        analyticsParameters
            ?.filterIsInstance<AnalyticsParameter.MatomoUrl>()
            ?.firstOrNull()?.value.takeUnless { it.isNullOrBlank() }
            ?: DUMMY_URL
    }
}
