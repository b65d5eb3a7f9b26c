/*
 * Sealed set of user actions on communities, so a when over them can be exhaustive.
 */
package app.community

import com.evrinex.core.community.model.Community

sealed class CommunityAction {

    data class ItemClick(val community: Community) : CommunityAction()
    data class JoinClick(val community: Community) : CommunityAction()
    data class LeaveClick(val community: Community) : CommunityAction()
    /**
     * Singleton case that carries no community.
     */
    object Empty : CommunityAction()
}
