/*
 * User actions on the badge details screen: going back or opening a profile.
 */
package badge.ui

import com.evrinex.core.profile.refactor.Profile

sealed class BadgeDetailsEvent {
    object Back : BadgeDetailsEvent()

    data class OnProfileClickedEvent(val profile: Profile) : BadgeDetailsEvent()
}
