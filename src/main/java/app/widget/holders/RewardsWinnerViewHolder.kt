package app.widget.holders

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import app.ui.binding.EmptyStateBinding
import app.ui.binding.PrizeSliderBinding
import app.ui.binding.PrizeWidgetBinding

/**
 * Relies on the base class for rewards binding and supplies its views and widget through the
 * overrides below.
 */
class RewardsWinnerViewHolder(itemView: View, activity: FragmentActivity) : RewardsWidgetViewHolder(itemView, activity) {
    private val binding: PrizeWidgetBinding = PrizeWidgetBinding.bind(itemView)
    private lateinit var widget: Widget
    /**
     * Each lazy view is read from the binding once and then reused by its getter.
     */
    private val containerLayout: ConstraintLayout by lazy {
        binding.contentContainer
    }
    private val titleView: TranslatableCompatTextView by lazy {
        binding.titleText
    }
    private val descriptionView: TranslatableCompatTextView by lazy {
        binding.descriptionText
    }
    private val statsView: PrizeSliderBinding by lazy {
        binding.prizeSlider
    }
    private val footerView: EmptyStateBinding by lazy {
        binding.emptyState
    }

    fun bindWidget(widget: Widget.YANRewardsWinnerDashboardWidget) {
        // Must run before bindRewards: widget is lateinit, so getWidget() throws until setWidget
        // has stored a value.
        setWidget(widget)
        super.bindRewards(widget.data.rewardsData)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before bindWidget.
     */
    override fun getWidget(): Widget {
        return widget
    }

    override fun getContainer(): ConstraintLayout {
        return containerLayout
    }

    override fun getTitleView(): TranslatableCompatTextView {
        return titleView
    }

    override fun getDescriptionView(): TranslatableCompatTextView {
        return descriptionView
    }

    override fun getPrizeBinding(): PrizeSliderBinding {
        return statsView
    }

    override fun getEmptyStateBinding(): EmptyStateBinding {
        return footerView
    }

    protected fun setWidget(widget: Widget) {
        this.widget = widget
    }
}
