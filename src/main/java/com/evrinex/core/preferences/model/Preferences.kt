package com.evrinex.core.preferences.model

import java.io.Serializable

/**
 * Legacy notification preferences: one entry per transport.
 */
class Preferences : Serializable {
    var notifications: List<Notification>? = null
}
