/*
 * Participant list rows: a header with its badge and a mutable item count starting at zero,
 * profile rows, and a spacer.
 */
package badge.ui

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.profile.refactor.Profile

sealed class BadgeParticipantItem {

    data class Header(
        val badge: BadgeItem,
        var totalItems: Int = 0
    ) : BadgeParticipantItem()

    data class Participant(val profile: Profile) : BadgeParticipantItem()

    object Spacer : BadgeParticipantItem()
}
