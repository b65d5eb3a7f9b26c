/*
 * Binds the rewards qualifying dashboard from the level of the first rewardsData entry. With a
 * level, it hides the empty state and fills the card stroke, texts, progress bar and prize grid.
 * Without one, it shows the empty state. Colors are read lazily from configuration and may be
 * null, and any step needing a null color is skipped. Tapping a prize sends a WidgetDetailsClick
 * with the selected prize and level.
 */
package app.widget.holders

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.DrawableColorUtils
import app.ui.binding.LevelWidgetBinding
import app.ui.formatWithSpaces
import com.evrinex.core.level.refactor.RewardsDataLevel
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import dashboard.PrizeAdapter
import app.ui.decoration.GridSpacingItemDecoration
import events.ViewEvent
import kotlin.math.roundToInt

class RewardsQualifyingHolder(
    itemView: View,
    val onEvent: (ViewEvent) -> Unit,
) : WidgetViewHolder(itemView) {

    private val binding = LevelWidgetBinding.bind(itemView)

    /**
     * Resolved once per holder on first use. It is null if any link in the configuration chain is
     * null.
     */
    private val primary100Color by lazy { getConfiguration()?.config?.parameters?.colorSecondaryP100?.value?.toColorInt() }

    private val secondary600Color by lazy { getConfiguration()?.config?.parameters?.colorSecondaryP600?.value?.toColorInt() }

    /**
     * Grid spacing is added once here rather than per bind, so rebinding never stacks it. The
     * layout must supply a GridLayoutManager, or the cast throws.
     */
    init {
        with(binding.prizeList) {
            val columnCount = (layoutManager as GridLayoutManager).spanCount
            addItemDecoration(GridSpacingItemDecoration(columnCount, DrawableColorUtils.dpToPx(8), false))
        }
    }

    /**
     * Percentage of goal, rounded. For example, goal 2000 and accumulated 500 gives 25.0, which
     * becomes 25. A missing goal or missing accumulated value gives 0, and 0/0 yields NaN, which
     * also becomes 0.
     */
    private fun calculateProgress(level: RewardsDataLevel): Int {
        val goal = level.levelGoal?.toFloat() ?: return 0
        val progress = level.levelAccumulatedPv?.let { (it / goal) * 100 }
        return progress?.takeIf { !it.isNaN() }?.roundToInt() ?: 0
    }

    private fun bindLevelCard(level: RewardsDataLevel) {
        // A 2 dp stroke marks the current level, and other levels get no stroke.
        val strokeWidth = if (level.isCurrentLevel) DrawableColorUtils.dpToPx(2) else 0
        primary100Color?.let {
            DrawableColorUtils.setColorAndStroke(
                binding.contentContainer.background,
                it,
                strokeWidth,
            )
        }

        binding.nextGoalText.isVisible = level.isCurrentLevel
    }

    /**
     * The content and the empty state are always toggled opposite each other.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.contentContainer.isGone = isEmpty
        binding.widgetEmptyState.root.isVisible = isEmpty

        binding.widgetEmptyState.run {
            emptyTitleText.setTranslatedText(com.yanbal.android.maya.pe.R.string.message_data_is_not_available, -1)
            emptyMessageText.setTranslatedText(com.yanbal.android.maya.pe.R.string.message_please_check_back_later, -1)
        }
    }

    private fun bindLevelText(level: RewardsDataLevel) {
        binding.apply {
            widgetTitleText.text = level.levelDescription
            levelTitleText.text = level.levelDescription
            levelCommentText.text = level.levelComment
            levelCommentText.isVisible = !level.levelComment.isNullOrBlank()

            secondary600Color?.let {
                nextGoalText.setTextColor(it)
            }
            primary100Color?.let {
                nextGoalText.setBackgroundColor(it)
            }
            nextGoalText.setTranslatedText(com.yanbal.android.maya.pe.R.string.widget_your_next_goal, -1)
        }
    }

    private fun bindPrizes(level: RewardsDataLevel, widget: Widget) {
        // Prizes without an image URL are dropped. A null list, or one emptied by the filter,
        // hides the grid.
        val prizes = level.prizes?.filter { !it.prizeImageUrl.isNullOrBlank() }

        if (prizes.isNullOrEmpty()) {
            binding.prizeList.isGone = true
            return
        }

        // The tap handler captures the level and widget of this bind.
        val adapter = PrizeAdapter(isSquarePrize = true) {
            onEvent(
                ViewEvent.WidgetDetailsClick(
                    actionId = com.yanbal.android.maya.pe.R.id.action_open_fragmentPrizesFullscreen,
                    widget = widget,
                    extras = bundleOf(
                        "selected_prize_extra" to it,
                        "level_extra" to level,
                    ),
                ),
            )
        }

        with(binding.prizeList) {
            isVisible = true
            this.adapter = adapter
        }
        adapter.submitList(prizes)
    }

    @SuppressLint("SetTextI18n")
    private fun bindProgress(level: RewardsDataLevel, currency: String) {
        val drawable = DrawableColorUtils.createProgressDrawable(
            if (level.isCompletedLevel) getCompletedColor() else getAccentColor(),
        )

        binding.levelProgressBar.progressDrawable = drawable
        // Resetting to 0 makes the next assignment a change even when the value matches the
        // previous bind, since ProgressBar ignores a set to its current value.
        binding.levelProgressBar.progress = 0
        binding.levelProgressBar.progress =
            if (level.isCompletedLevel) 100 else calculateProgress(level)
        // The text is read back from the bar, so it shows the value after the bar clamps it to its
        // range, e.g. "25%".
        binding.totalLevelProgressCount.text = "${binding.levelProgressBar.progress}%"
        if (TranslationsUtil.isSystemRTL()) {
            binding.levelProgressBar.rotation = 180f
        }

        // This becomes "/" followed by the formatted goal, or "/0" when the goal is null.
        val nextGoal = "/${(level.levelGoal?.formatWithSpaces() ?: 0)}"
        val nextGoalText = SpannableString(nextGoal)
        nextGoalText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, com.yanbal.android.maya.pe.R.color.n500)),
            0,
            nextGoalText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
        )

        binding.progressText.apply {
            // The text is the currency prefix plus the accumulated value, followed by the colored
            // goal. With an empty currency and both values null, it reads "0/0".
            text = "$currency${(level.levelAccumulatedPv?.formatWithSpaces() ?: 0)}"
            append(nextGoalText)
        }
    }

    /**
     * Only the first rewardsData entry is used. A null or empty list, or a null level, shows the
     * empty state.
     */
    fun bindDashboard(widget: Widget.YANRewardsQualifyingDashboardWidget) {
        val level = widget.data.rewardsData
            ?.firstOrNull()
            ?.level

        if (level != null) {
            showEmptyState(false)
            bindLevelCard(level)
            bindLevelText(level)
            // A null currency becomes an empty prefix.
            bindProgress(level, widget.data.currency.orEmpty())
            bindPrizes(level, widget)
        } else {
            showEmptyState(true)
        }
    }
}
