/*
 * Binds a text widget: the widget's text goes to bindCommonViews in the description slot with
 * title and icon. The web view's default font size is then set; no content is loaded into it here.
 */
package widget.holder

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import binding.ItemChannelBinding
import com.evrinex.evrinex.app.ui.binding.CUWidgetBinding
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder

class CUTextWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {
    private val binding = CUWidgetBinding.bind(itemView)

    fun bindTextWidget(widget: Widget.CUTextWidget) {
        val data = widget.data
        bindCommonViews(
            ItemChannelBinding.bind(itemView),
            widget.title,
            data.text,
            data.icon,
            fullscreenContainer,
            activity
        )

        binding.webView.apply {
            // Applies on every bind and only affects text whose own markup sets no font size.
            settings.defaultFontSize = 16
        }
    }
}
