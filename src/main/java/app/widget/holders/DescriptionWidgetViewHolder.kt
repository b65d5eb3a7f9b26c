/*
 * Binds a description widget's text into a single view, with no state and no click handling.
 */
package app.widget.holders

import android.view.View
import app.ui.binding.DescriptionWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder

internal class DescriptionWidgetViewHolder(itemView: View) : WidgetViewHolder(itemView) {

    private val binding: DescriptionWidgetBinding = DescriptionWidgetBinding.bind(itemView)

    fun bind(widget: Widget.Description) {
        binding.description.text = widget.description
    }
}
