/*
 * Lets ListAdapter match custom reports by uuid alone, then compare them with equals to decide
 * whether a matched row needs rebinding.
 */
package navigation.report

import androidx.recyclerview.widget.DiffUtil

import com.evrinex.core.navigation.model.NavigationItem

class CustomReportDiffCallback : DiffUtil.ItemCallback<NavigationItem.CustomReport>() {
    override fun areContentsTheSame(oldItem: NavigationItem.CustomReport, newItem: NavigationItem.CustomReport) = oldItem == newItem

    override fun areItemsTheSame(oldItem: NavigationItem.CustomReport, newItem: NavigationItem.CustomReport)  = oldItem.uuid == newItem.uuid

}
