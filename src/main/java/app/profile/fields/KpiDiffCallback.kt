/*
 * Lets DiffUtil match KPI rows by their type and redraw a row only when the whole Kpi value
 * differs.
 */
package app.profile.fields

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.profile.refactor.Kpi

class KpiDiffCallback : DiffUtil.ItemCallback<Kpi>() {
    override fun areItemsTheSame(oldItem: Kpi, newItem: Kpi) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: Kpi, newItem: Kpi) = oldItem == newItem
}
