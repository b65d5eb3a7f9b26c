package com.evrinex.data

/**
 * Build constants of the data layer. BASE_URL is the backend the app talks to; the system property
 * "app.base.url", when set, replaces it (tests point it at a local server). It is read on each use.
 */
object BuildConfig {
    const val DEBUG = false

    private const val DEFAULT_BASE_URL = "https://portal.example/"

    val BASE_URL: String
        get() = baseUrl(DEFAULT_BASE_URL)

    /** The setting "app.base.url" when set, else the caller's own default. */
    fun baseUrl(default: String): String = System.getProperty("app.base.url") ?: default
}
