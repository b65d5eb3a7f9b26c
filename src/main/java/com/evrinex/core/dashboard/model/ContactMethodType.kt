/*
 * Kinds of contact method; ContactMethod parcels these by name.
 */
package com.evrinex.core.dashboard.model

enum class ContactMethodType {
    CONVERSATION,
    UNKNOWN
}
