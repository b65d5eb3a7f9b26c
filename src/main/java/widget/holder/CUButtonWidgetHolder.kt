/*
 * Binds a button widget inside a list. Shared title, description and icon go through
 * bindCommonViews. The button is then shown, tinted with the accent colour and given white text.
 * Tapping it sends the widget's link to a DeepLinkHandler built on the item's context.
 */
package widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import app.ui.DeepLinkHandler
import binding.ItemChannelBinding
import com.evrinex.evrinex.app.ui.binding.CUWidgetBinding
import app.ui.tint
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R

class CUButtonWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup, private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {
    /**
     * Binds the same itemView that bindButtonWidget also wraps in an ItemChannelBinding, so both
     * bindings reach views of one layout.
     */
    private val binding = CUWidgetBinding.bind(itemView)

    private fun onButtonClick(data: WidgetData.CUButtonWidgetData, view: View) {
        DeepLinkHandler(itemView.context).handleUrl(data.link)
    }

    fun bindButtonWidget(widget: Widget.CUButtonWidget) {
        val data = widget.data
        bindCommonViews(
            ItemChannelBinding.bind(itemView),
            widget.title,
            data.description,
            data.icon,
            fullscreenContainer,
            activity
        )

        binding.apply {
            button.visibility = View.VISIBLE
            // mutate() gives this button its own drawable state, so the tint does not spread to
            // other views that share the same background drawable.
            button.background.mutate().tint(accentColor, 1)
            button.text = data.buttonText
            button.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            // The listener captures data from this bind; a recycled holder's next bind replaces
            // it, so taps always use the current widget's link.
            button.setOnClickListener { onButtonClick(data, it) }
        }
    }
}
