/*
 * Shows an order-count widget. The icon style, the static labels and the "see all" button colour
 * are set once in init. bindOrderHistoryWidget then sets the title and the count, and attaches a
 * "see all" click that emits a details event. That event carries the widget, an up-arrow flag and
 * the profile, which may be null.
 */
package app.widget.holders

import android.view.View
import androidx.core.os.bundleOf
import app.ui.binding.OrderHistoryBinding
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import events.ViewEvent
import app.ui2.setTint
import app.ui.dp
import app.ui.setClickListener
import app.ui.setCornerRadius

internal class OrderHistoryWidgetHolder(
    itemView: View,
    private val profile: Profile?,
    private val onEvent: (ViewEvent) -> Unit
) : WidgetViewHolder(itemView) {

	private val binding = OrderHistoryBinding.bind(itemView)

	init {
		initViews()
	}

	private fun initViews() {
		binding.icon.run {
			setCornerRadius(dp(4))
			setBackgroundColor(backgroundColor)
			setTint(primaryColor)
		}
		binding.ordersText.setTranslatedText(R.string.company_mel_widget_orders, -1)
		binding.withinMonthsText.setTranslatedText(R.string.company_mel_widget_within_n_months, 12)

		binding.run {
			seeAllButton.run {
				setTextColor(primaryColor)
				setTranslatedText(R.string.button_see_all, -1)
			}
		}
	}

	fun bindOrderHistoryWidget(widget: Widget.OrderHistoryWidget) {
		binding.run {
			titleText.text = widget.title
			seeAllButton.run {
				// The listener is replaced on every bind, so a recycled holder always sends the
				// widget it is currently showing.
				setClickListener {
					onEvent(
						ViewEvent.WidgetDetailsClick(
							actionId = R.id.action_open_fragmentOrderHistory,
							widget = widget,
							extras = bundleOf(
								"widget_extra" to widget,
								"arrow_up_enabled_extra" to true,
								"profile_extra" to profile
							)
						)
					)
				}
				// The button is hidden when the order count is zero or less.
				visibility = if (widget.data.orderCount > 0) View.VISIBLE else View.GONE
			}
			countText.text = widget.data.orderCount.toString()
		}
	}
}
