/*
 * Either wraps one dashboard user or is Empty, which carries nothing.
 */
package events

import com.evrinex.core.dashboard.model.DashboardUser

sealed class UserEvent {

    data class User(val dashboardUser: DashboardUser) : UserEvent()
    object Empty : UserEvent()
}
