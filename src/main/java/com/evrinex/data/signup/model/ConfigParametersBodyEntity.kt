/*
 * Maps a domain config parameter to its key/value entity, translating the enum key into a wire
 * string.
 */
package com.evrinex.data.signup.model

import com.evrinex.core.signup.model.ConfigParametersBody

data class ConfigParametersBodyEntity(
        var key: String?,
        var value: Any?
)

internal fun ConfigParametersBody.toEntity(): ConfigParametersBodyEntity {
    /**
     * Adding a Key constant requires a branch here.
     */
    return when (this.key) {
        ConfigParametersBody.Key.EMAIL_CONSENT -> ConfigParametersBodyEntity(
                "email-notification-transport-consent",
                this.value
        )
    }
}
