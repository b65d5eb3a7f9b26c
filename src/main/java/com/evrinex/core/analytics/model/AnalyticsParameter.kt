/*
 * Models key-value analytics settings as a sealed hierarchy, so a when over AnalyticsParameter can
 * be exhaustive; each subclass narrows the type of value to String, Boolean or Any.
 */
package com.evrinex.core.analytics.model

sealed class AnalyticsParameter {
    abstract val key: String
    abstract val value: Any

    data class MatomoId(
        override val key: String,
        override val value: String
    ) : AnalyticsParameter()

    data class MatomoUrl(
        override val key: String,
        override val value: String
    ) : AnalyticsParameter()

    data class MatomoEnabled(
        override val key: String,
        override val value: Boolean
    ) : AnalyticsParameter()

    /**
     * This is the catch-all case, and its value stays untyped.
     */
    data class UnknownParameter(
        override val key: String,
        override val value: Any
    ) : AnalyticsParameter()
}
