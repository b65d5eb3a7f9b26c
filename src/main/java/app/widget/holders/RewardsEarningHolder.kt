/*
 * Maps the views of the rewards-earning layout onto the abstract view members of
 * RewardsWidgetViewHolder. Rendering is left to the base class's bindRewards. Each bind first
 * stores the widget and then passes its rewards data to bindRewards.
 */
package app.widget.holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.EmptyStateBinding
import app.ui.binding.PrizeSliderBinding
import app.ui.binding.RewardsEarningWidgetBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

class RewardsEarningHolder(
    itemView: View,
    activity: FragmentActivity,
) : RewardsWidgetViewHolder(itemView, activity) {

    /**
     * These overrides are lazy because binding is declared below them. An eager initializer would
     * run before binding is assigned and would read null.
     */
    override val container: ConstraintLayout by lazy { binding.contentContainer }

    override val titleView: TranslatableCompatTextView by lazy { binding.titleText }

    override val descriptionView: TranslatableCompatTextView by lazy { binding.descriptionText }

    override val prizeBinding: PrizeSliderBinding by lazy { binding.prizeSlider }

    override val emptyStateBinding: EmptyStateBinding by lazy { binding.emptyState }

    private val binding = RewardsEarningWidgetBinding.bind(itemView)

    /**
     * Reading this before the first bindEarningsDashboard call throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var widget: Widget

    fun bindEarningsDashboard(widget: Widget.YANRewardsEarningDashboardWidget) {
        // Assigned before bindRewards so the widget member already holds this widget during that
        // call.
        this.widget = widget

        bindRewards(widget.data.rewardsData)
    }
}
