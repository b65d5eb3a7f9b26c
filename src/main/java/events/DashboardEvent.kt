/*
 * Dashboard actions: contacting a given user, opening a profile by its id, or Empty for no action.
 */
package events

import com.evrinex.core.dashboard.model.DashboardUser

sealed class DashboardEvent {

    data class OnContactUserClick(val dashboardUser: DashboardUser) : DashboardEvent()
    data class OnProfileClick(val userId: Long) : DashboardEvent()
    object Empty : DashboardEvent()
}
