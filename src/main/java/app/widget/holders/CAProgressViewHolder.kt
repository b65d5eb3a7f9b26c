/*
 * Binds a widget that lists several attribute progress rows. It sets the title and the HTML
 * description, then hands data.attributeItems to an AttributeProgressAdapter shown in a nested
 * vertical list.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CAProgressBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import dashboard.AttributeProgressAdapter

class CAProgressViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) : WidgetViewHolder(itemView) {

    private val binding = CAProgressBinding.bind(itemView)

    fun bindProgressWidget(widget: Widget.CAProgressWidget) {
        val data = widget.data
        val descriptionHtml = widget.descriptionHtml
        with(binding) {
            title.text = data.title

            setupDescription(
                descriptionWebView,
                descriptionContainer,
                descriptionHtml,
                activity,
                fullscreenContainer
            )

            // A new layout manager and adapter are created on each bind, so a reused holder
            // rebuilds its nested list from scratch.
            val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            attributeList.layoutManager = layoutManager
            val adapter = AttributeProgressAdapter(configurationsManager)
            adapter.submitList(data.attributeItems)
            attributeList.adapter = adapter
        }
    }
}
