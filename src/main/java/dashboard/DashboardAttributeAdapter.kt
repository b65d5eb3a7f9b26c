/*
 * Shows DashboardAttribute items in a RecyclerView and diffs updates with
 * DashboardAttributeDiffCallback. Each row's view holder gets a lambda that passes the clicked
 * attribute on to onAttributeClick.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.yanbal.android.maya.pe.R
import app.dashboard.ui.DashboardAttributeViewHolder

internal class DashboardAttributeAdapter(
  private val onAttributeClick: (DashboardAttribute) -> Unit
) : ListAdapter<DashboardAttribute, RecyclerView.ViewHolder>(DashboardAttributeDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return DashboardAttributeViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_attribute, parent, false)
    ) {
      onAttributeClick.invoke(it)
    }
  }

  /**
   * The cast relies on onCreateViewHolder, which only ever creates DashboardAttributeViewHolder
   * and ignores viewType.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as DashboardAttributeViewHolder).bind(getItem(position))
  }
}
