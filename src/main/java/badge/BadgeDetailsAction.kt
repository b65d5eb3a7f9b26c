package badge

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.tag.model.Tag

/**
 * What a badge details card asks of its host. LoadParticipants is sent by the card itself while
 * its participants are still loading.
 */
sealed class BadgeDetailsAction {
    object Close : BadgeDetailsAction()
    data class TagClicked(val tag: Tag) : BadgeDetailsAction()
    data class ParticipantClicked(val profile: Profile) : BadgeDetailsAction()
    data class ParticipantsClicked(val badge: BadgeItem) : BadgeDetailsAction()
    data class AdditionalContentClicked(val badge: BadgeItem) : BadgeDetailsAction()
    data class LoadParticipants(val badge: BadgeItem) : BadgeDetailsAction()
}
