/*
 * Holds a mutable base URL; reading it while the stored value is null yields an empty string.
 */
package com.evrinex.data.di.module

class BaseUrlBridge(
    baseUrl: String?,
) {
    private var storedUrl: String? = baseUrl
    var baseUrl: String
        get() = storedUrl.orEmpty()
        set(newUrl) {
            storedUrl = newUrl
        }
}
