/*
 * Shows a dashboard widget: a title, a see-all button, a list of dashboard items and an
 * empty-state container. The bound widget is kept in a field because the lazily built adapter's
 * click lambda is created only once and reads that field when clicked. Both an item click and
 * see-all emit a WidgetDetailsClick to the same dashboard action, with the clicked or first item
 * in the extras.
 */
package app.widget.holders

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ui.setOnClick
import app.ui.binding.DashboardWidgetBinding
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.DashboardItemAdapter
import events.ViewEvent

internal class DashboardWidgetViewHolder(
    itemView: View,
    private val onEvent: (ViewEvent) -> Unit,
    private val profile: Profile?,
) : WidgetViewHolder(itemView) {

    private val binding: DashboardWidgetBinding = DashboardWidgetBinding.bind(itemView)
    /**
     * Set at the start of every bind. An item click therefore carries the widget from the latest
     * bind, not the one present when the adapter was created.
     */
    private var widget: Widget.DashboardWidget? = null

    private val adapter: DashboardItemAdapter by lazy {
        DashboardItemAdapter {
            onEvent(
                ViewEvent.WidgetDetailsClick(
                    actionId = R.id.action_open_fragmentDashboard,
                    widget = widget,
                    extras = bundleOf(
                        "widget_extra" to widget,
                        "dashboard_item_extra" to it,
                        "profile_extra" to profile
                    )
                )
            )
        }
    }

    /**
     * The card and the item list are shown together, and the empty container is shown in their
     * place.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding.emptyTitleText.setTranslatedText(R.string.label_no_data, -1)
        binding.emptyMessageText.setTranslatedText(R.string.message_please_check_back_later, -1)

        binding.card.isVisible = isEmpty.not()
        binding.emptyStateContainer.isVisible = isEmpty
        binding.rvDashboardItems.isVisible = isEmpty.not()
    }

    fun bind(widget: Widget.DashboardWidget) {
        this.widget = widget
        binding.title.text = widget.title

        val dashboardItems = widget.data.dashboardItems

        binding.seeAll.apply {
            setTranslatedText(R.string.button_see_all, -1)
            setTextColor(accentColor)
            setOnClick {
                onEvent(
                    ViewEvent.WidgetDetailsClick(
                        actionId = R.id.action_open_fragmentDashboard,
                        widget = widget,
                        extras = bundleOf(
                            "widget_extra" to widget,
                            "dashboard_item_extra" to widget.data.dashboardItems.firstOrNull(),
                            "profile_extra" to profile
                        )
                    )
                )
            }
            isVisible = dashboardItems.isNotEmpty()
        }

        // The same adapter instance is attached again on every bind, and the new items replace the
        // old ones through submitList.
        binding.rvDashboardItems.adapter = adapter
        adapter.submitList(dashboardItems)

        // With zero items, the card and list are hidden and only the empty-state container shows.
        setEmptyState(dashboardItems.isEmpty())
    }
}
