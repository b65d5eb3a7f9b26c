/*
 * Shows a list of WidgetAttributeItem rows. Each row is inflated from item_attribute_progress and
 * bound by a ProgressAttributeViewHolder. When a new list is submitted, ListAdapter uses
 * WidgetAttributeDiffCallback to work out which rows changed. The ConfigurationsManager given to
 * the constructor is handed unchanged to every holder the adapter creates.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.widget.holders.ProgressAttributeViewHolder
import com.evrinex.core.widget.model.WidgetAttributeItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R

class AttributeProgressAdapter(
    private val configurationManager: ConfigurationsManager
) : ListAdapter<WidgetAttributeItem, ProgressAttributeViewHolder>(WidgetAttributeDiffCallback()) {

    override fun onBindViewHolder(
        holder: ProgressAttributeViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgressAttributeViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_attribute_progress, parent, false)

        return ProgressAttributeViewHolder(view, configurationManager)
    }
}
