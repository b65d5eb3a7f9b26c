/*
 * Serializable, mutable holder of a notification transport's type and title, both null until set;
 * its companion holds the known transport key strings as compile-time constants.
 */
package com.evrinex.core.preferences.model

import java.io.Serializable

class TransportType : Serializable {
    var type: String? = null
    var title: String? = null

    companion object {

        const val TRANSPORT_EMAIL = "notification.transport.email"
        const val TRANSPORT_PUSH = "notification.transport.push"
        const val TRANSPORT_NCENTER_PUSH =
                "notification.transport.notification_center_push"
    }
}
