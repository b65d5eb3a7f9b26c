/*
 * Pairs a configuration key with an untyped value, which may be null.
 */
package com.evrinex.core.signup.model

data class ConfigParametersBody(
    var key: Key,
    var value: Any?,
) {

    enum class Key {
        EMAIL_CONSENT
    }
}
