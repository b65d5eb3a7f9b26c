/*
 * Matches user rows by userId and treats any two Empty entries as the same item. Content changes
 * are found by full equality, so those rows are rebound.
 */
package dashboard

import androidx.recyclerview.widget.DiffUtil
import events.UserEvent

class UserListDiffCallback : DiffUtil.ItemCallback<UserEvent>() {

  override fun areContentsTheSame(oldItem: UserEvent, newItem: UserEvent): Boolean {
    return oldItem == newItem
  }

  override fun areItemsTheSame(oldItem: UserEvent, newItem: UserEvent): Boolean {
    return (oldItem is UserEvent.User && newItem is UserEvent.User &&
      oldItem.dashboardUser.userId == newItem.dashboardUser.userId) || (oldItem is UserEvent.Empty && newItem is UserEvent.Empty)
  }
}
