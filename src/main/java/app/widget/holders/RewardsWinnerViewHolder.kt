/*
 * Supplies the views that RewardsWidgetViewHolder works on, each taken lazily from this item's
 * PrizeWidgetBinding on first access. It binds a rewards-winner widget by storing it and then
 * handing its rewards data to bindRewards.
 */
package app.widget.holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import app.ui.binding.EmptyStateBinding
import app.ui.binding.PrizeSliderBinding
import app.ui.binding.PrizeWidgetBinding

class RewardsWinnerViewHolder(itemView: View, activity: FragmentActivity) : RewardsWidgetViewHolder(itemView, activity) {
    private val binding: PrizeWidgetBinding = PrizeWidgetBinding.bind(itemView)
    /**
     * Reading this before bindWidget throws UninitializedPropertyAccessException.
     */
    override lateinit var widget: Widget
    /**
     * All five lazy members map straight onto child bindings or views of the same layout.
     */
    override val container: ConstraintLayout by lazy {
        binding.contentContainer
    }
    override val titleView: TranslatableCompatTextView by lazy {
        binding.titleText
    }
    override val descriptionView: TranslatableCompatTextView by lazy {
        binding.descriptionText
    }
    override val prizeBinding: PrizeSliderBinding by lazy {
        binding.prizeSlider
    }
    override val emptyStateBinding: EmptyStateBinding by lazy {
        binding.emptyState
    }

    fun bindWidget(widget: Widget.YANRewardsWinnerDashboardWidget) {
        // Must run before bindRewards, which reads the lateinit widget.
        this.widget = widget
        super.bindRewards(widget.data.rewardsData)
    }
}
