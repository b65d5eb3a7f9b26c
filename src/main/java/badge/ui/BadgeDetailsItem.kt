/*
 * Pairs a badge with its participants, which start as Loading until replaced.
 */
package badge.ui

import app.resource.Resource
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.participants.model.Participants

data class BadgeDetailsItem(
    val badgeItem: BadgeItem,
    val participants: Resource<Participants> = Resource.Loading
)
