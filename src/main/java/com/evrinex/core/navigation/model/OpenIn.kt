package com.evrinex.core.navigation.model

/**
 * Where a link opens: inside the app or in the browser.
 */
enum class OpenIn {
    APP,
    BROWSER
}
