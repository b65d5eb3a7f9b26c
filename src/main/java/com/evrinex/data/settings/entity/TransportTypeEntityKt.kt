/*
 * Converts a core TransportType back to its entity form, turning each Type into the string key
 * that TransportTypeEntity.toModel reads, so the two mappings must stay in step.
 */
@file:JvmName("TransportTypeEntityKt")

package com.evrinex.data.settings.entity

import com.evrinex.core.settings.model.TransportType
import com.evrinex.core.settings.model.Type

private const val TRANSPORT_EMAIL = "notification.transport.email"

private const val TRANSPORT_PUSH = "notification.transport.push"

private const val TRANSPORT_NCENTER = "notification.transport.notification_center_push"

fun TransportType.toEntity() = TransportTypeEntity(
    description = description,
    title = this.title,
    user_consent = userConsent,
    type = when (type) {
        // Types with no key here, such as UNKNOWN, get a string that toModel reads back as
        // UNKNOWN.
        Type.TRANSPORT_EMAIL -> TRANSPORT_EMAIL
        Type.TRANSPORT_PUSH -> TRANSPORT_PUSH
        Type.TRANSPORT_NCENTER_PUSH -> TRANSPORT_NCENTER
        else -> ""
    }
)
