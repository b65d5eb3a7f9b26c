/*
 * List rows are a single loader placeholder, or a profile whose id string keys the row.
 */
package app.participants

import com.evrinex.core.profile.refactor.Profile

sealed class ParticipantItem(val id: String) {
    object LoaderItem : ParticipantItem("loader")


    data class ParticipantProfile(
        val profile: Profile
    ) : ParticipantItem(profile.id.toString())


}
