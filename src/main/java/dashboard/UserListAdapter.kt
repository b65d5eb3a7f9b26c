/*
 * Shows a list of UserEvent entries. User entries are bound to DashboardUserViewHolder and Empty
 * entries to a LoadMoreViewHolder, and both holders report back through onEvent; the loader's
 * callback always sends DashboardEvent.Empty.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yanbal.android.maya.pe.R
import events.DashboardEvent
import events.UserEvent
import app.feed.loadmore.LoadMoreViewHolder
import app.dashboard.ui.DashboardUserViewHolder

internal class UserListAdapter(
  private val onEvent: (DashboardEvent) -> Unit
) : ListAdapter<UserEvent, RecyclerView.ViewHolder>(UserListDiffCallback()) {

  /**
   * The enum ordinal serves as the view type, so onCreateViewHolder can turn it back into the enum
   * with values()[viewType].
   */
  override fun getItemViewType(position: Int): Int =
    when (getItem(position)) {
      is UserEvent.User -> UserListViewType.USER.ordinal
      is UserEvent.Empty -> UserListViewType.LOADER.ordinal
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    LayoutInflater.from(parent.context).run {
      when (UserListViewType.values()[viewType]) {
        UserListViewType.USER -> DashboardUserViewHolder(
          inflate(R.layout.item_dashboard_user, parent, false)
        ) {
          onEvent(it)
        }

        UserListViewType.LOADER -> LoadMoreViewHolder(
          inflate(R.layout.item_dashboard_user_loader, parent, false)
        ) {
          onEvent(DashboardEvent.Empty)
        }
      }
    }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    // Each cast matches the view type that getItemViewType chose for the same item, so the holder
    // class always fits.
    when (item) {
      is UserEvent.User -> (holder as DashboardUserViewHolder).bind(item.dashboardUser)
      is UserEvent.Empty -> (holder as LoadMoreViewHolder).loadMore()
    }
  }

  enum class UserListViewType {
    LOADER,
    USER
  }
}
