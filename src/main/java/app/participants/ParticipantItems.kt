/*
 * Wraps each profile as a participant row, keeping the list order.
 */
package app.participants

import com.evrinex.core.profile.refactor.Profile

fun List<Profile>.toParticipantItems(): List<ParticipantItem> = map(ParticipantItem::ParticipantProfile)
