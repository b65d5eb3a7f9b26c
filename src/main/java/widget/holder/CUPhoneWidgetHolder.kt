/*
 * Binds a phone widget: common header views, the phone number made visible, and a white button
 * with an accent outline and accent text. The button's label comes from R.string.button_call_now.
 * Tapping it opens the dialer with the number filled in.
 */
package widget.holder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import binding.ItemChannelBinding
import com.evrinex.evrinex.app.ui.binding.CUWidgetBinding
import app.ui.dpToPx
import app.ui.setFillColor
import app.ui.stroke
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R

class CUPhoneWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup, private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {
    private val binding = CUWidgetBinding.bind(itemView)

    private fun dialPhone(data: WidgetData.CUPhoneWidgetData, view: View) {
        // ACTION_DIAL only opens the dialer with the number ready and does not place the call. For
        // data.phone "12345", the URI becomes "tel:12345".
        val intent = Intent(Intent.ACTION_DIAL)
        val schemePhone = "tel:"
        intent.data = Uri.parse(schemePhone + data.phone)
        try {
            itemView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(itemView.context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun bindPhoneWidget(widget: Widget.CUPhoneWidget) {
        val data = widget.data
        bindCommonViews(ItemChannelBinding.bind(itemView), widget.title, data.description, data.icon, fullscreenContainer, activity)

        binding.apply {
            button.visibility = View.VISIBLE
            phoneNumber.visibility = View.VISIBLE
            phoneNumber.text = data.phone
            // The second mutate() on an already mutated drawable returns the same instance, so the
            // stroke and the white fill both land on one drawable.
            button.background.mutate().stroke(accentColor, dpToPx(1))
            button.background.mutate().setFillColor(Color.WHITE)
            button.setTranslatedText(R.string.button_call_now, -1)
            button.setTextColor(accentColor)
            button.setOnClickListener { dialPhone(data, it) }
        }
    }
}
