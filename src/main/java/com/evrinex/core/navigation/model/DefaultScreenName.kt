/*
 * Enumerates the named screens that a Screen value can refer to, with UNKNOWN as one choice.
 */
package com.evrinex.core.navigation.model

enum class DefaultScreenName {
    ACTIVITY,
    COMMUNITIES,
    CONTACT_US,
    CUSTOM_CONTENT,
    CUSTOM_FAQ,
    CUSTOM_REPORT,
    DIGITAL_LIBRARY,
    DISCUSSIONS,
    FAQ,
    HOME,
    LEADERBOARDS,
    MANAGEMENT,
    MESSAGES,
    MORE,
    PROGRESS,
    PREFERENCES,
    REPORTS,
    OPP_MAN,
    TO_DO_LIST,
    UNKNOWN
}
