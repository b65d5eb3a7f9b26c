/*
 * Maps the raw screen key of a default navigation entry onto the fixed set of screen names, and
 * wraps the result in a Screen.
 */
package com.evrinex.data.navigation

import com.evrinex.core.navigation.model.DefaultScreenName
import com.evrinex.core.navigation.model.Screen
import com.evrinex.data.navigation.NavigationEntity.NavigationEntityReport

/**
 * children is not read here; NavigationEntity consults it only when screen equals "reports", and
 * then turns each child into a custom report.
 */
data class DefaultItemEntity(
    val screen: String,
    val children: List<NavigationEntityReport>?,
) {
    fun toModel(): Screen {
        // Matching is exact and case-sensitive, so "Home" or an unlisted key such as "settings"
        // falls to UNKNOWN instead of failing.
        val name = when (screen) {
            "home" -> DefaultScreenName.HOME
            "opportunity_manager" -> DefaultScreenName.OPP_MAN
            "to_do" -> DefaultScreenName.TO_DO_LIST
            "faq" -> DefaultScreenName.FAQ
            "messages" -> DefaultScreenName.MESSAGES
            "digital_library" -> DefaultScreenName.DIGITAL_LIBRARY
            "contact_us" -> DefaultScreenName.CONTACT_US
            "communities" -> DefaultScreenName.COMMUNITIES
            "leaderboards" -> DefaultScreenName.LEADERBOARDS
            "activity" -> DefaultScreenName.ACTIVITY
            "progress" -> DefaultScreenName.PROGRESS
            "reports" -> DefaultScreenName.REPORTS
            "discussions" -> DefaultScreenName.DISCUSSIONS
            "management" -> DefaultScreenName.MANAGEMENT
            "preferences" -> DefaultScreenName.PREFERENCES
            else -> DefaultScreenName.UNKNOWN
        }
        return Screen(name)
    }
}
