/*
 * Models a community tab as three variants sharing nullable, privately set metadata, and maps each
 * onto its core CommunityTab, with null strings becoming empty.
 */
package com.evrinex.data.community.entity

import com.google.gson.annotations.SerializedName
import com.evrinex.core.community.model.CommunityTab

sealed class CommunityTabEntity {

    @SerializedName("@id")
    var hydraId: String? = null
        private set

    var id: String? = null
        private set

    var type: String? = null
        private set

    var title: String? = null
        private set

    var priority: Int = 0
        private set

    data class CommunityWidgetsTabEntity(
        val widget_location: String
    ) : CommunityTabEntity()

    object CommunityLeaderboardsTabEntity : CommunityTabEntity()

    object CommunityTasksTabEntity : CommunityTabEntity()

    fun toModel(): CommunityTab {
        return when(this) {
            is CommunityLeaderboardsTabEntity -> CommunityTab.CommunityLeaderboardsTab(hydraId.orEmpty(), id.orEmpty(), title.orEmpty(), priority)
            is CommunityTasksTabEntity -> CommunityTab.CommunityTasksTab(hydraId.orEmpty(), id.orEmpty(), title.orEmpty(), priority)
            is CommunityWidgetsTabEntity -> CommunityTab.CommunityWidgetsTab(hydraId.orEmpty(), id.orEmpty(), title.orEmpty(), priority, widget_location.substringAfterLast("/"))
        }
    }


}
