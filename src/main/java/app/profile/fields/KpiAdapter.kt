/*
 * Shows a list of Kpi items: it inflates item_kpi for each row and hands each item to
 * KpiViewHolder.bind, with change detection from KpiDiffCallback.
 */
package app.profile.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.evrinex.core.profile.refactor.Kpi
import com.yanbal.android.maya.pe.R

class KpiAdapter : ListAdapter<Kpi, KpiViewHolder>(KpiDiffCallback()) {
    override fun onBindViewHolder(holder: KpiViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KpiViewHolder {
        return KpiViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_kpi, parent, false)
        )
    }
}
