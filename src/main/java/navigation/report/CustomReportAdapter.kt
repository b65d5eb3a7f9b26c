/*
 * Lists custom reports in a RecyclerView through ListAdapter, inflating report_list_item for each
 * row and passing the tapped report to onReportItemSelected.
 */
package navigation.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ReportListItemBinding

import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class CustomReportAdapter(
    private val onReportItemSelected: (NavigationItem.CustomReport) -> Unit
) :
    ListAdapter<NavigationItem.CustomReport, CustomReportAdapter.ReportViewHolder>(
        CustomReportDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        // Every row uses one layout, so viewType is ignored.
        return ReportViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.report_list_item, parent, false),
            onReportItemSelected
        )
    }

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReportViewHolder(itemView: View, private val onItemSelected: (NavigationItem.CustomReport) -> Unit) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Bound once per holder, so the views are looked up at creation and not on each bind.
         */
        private val binding = ReportListItemBinding.bind(itemView)

        fun bind(reportItem: NavigationItem.CustomReport) {
            binding.title.text = reportItem.title
            loadImage(reportItem.icon, binding.icon, binding.icon.layoutParams.width, binding.icon.layoutParams.height)
            // The listener is set again on every bind, so a recycled holder reports the report it
            // now shows rather than an earlier one.
            binding.root.setOnClickListener { onItemSelected.invoke(reportItem) }
        }
    }
}
