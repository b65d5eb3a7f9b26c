/*
 * Binds a level widget. It draws each level as a colored segment of a level ring with its own
 * progress, shows the top and next level titles, and drives a progress bar toward the next level.
 * Progress labels are built as "done/end term" strings. All of this runs only when the data
 * carries a level list; otherwise just the title and description are set.
 */
package app.widget.holders

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.DrawableColorUtils
import app.ui.binding.ItemWidgetLevelBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder

class LevelViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {

    private val binding: ItemWidgetLevelBinding = ItemWidgetLevelBinding.bind(itemView)

    init {
        // The maximum is fixed at 100 once, so the next level's percents value set in bind maps
        // directly onto the bar.
        binding.progressBar.max = 100
    }

    fun bind(widget: Widget.LevelWidget) {
        val data = widget.data
        val description = widget.descriptionHtml
        val levels = data.levels

        binding.title.text = data.title
        if (description != null) {
            loadDescription(binding.descriptionWebView, binding.descriptionContainer, description, activity, fullscreenContainer)
        }
        if (levels != null) {
            val levelColors = IntArray(levels.size)
            val levelProgresses = FloatArray(levels.size)

            for (i in levels.indices) {
                val level = levels[i]
                levelColors[i] = Color.parseColor(level.color)
                // A finished level is drawn full whatever its percents are, while an unfinished
                // level at 40 percents becomes 40f.
                levelProgresses[i] = if (level.finished) 100f else level.percents.toFloat()
            }
            binding.levelRing.setColors(levelColors)
            binding.levelRing.setProgresses(levelProgresses)

            if (TranslationsUtil.isSystemRTL()) {
                binding.levelRing.setRTL(true)
                binding.levelRing.rotation = 180f
            }
            val topLevel = data.topLevel
            binding.topLevelTitle.text = topLevel?.title

            val nextLevel = data.nextLevel
            if (nextLevel != null) {
                val color = Color.parseColor(nextLevel.color)
                // The next level's color tints both the progress bar's drawable and the next level
                // title text.
                val layerDrawable = DrawableColorUtils.createLayerDrawable(color)
                binding.progressBar.progressDrawable = layerDrawable
                binding.nextLevelTitle.setTextColor(color)
                binding.nextLevelTitle.text = nextLevel.title
            }

            val topLevelProgress = data.topLevelProgress
            if (topLevelProgress != null) {
                // With done 3, end 10 and term "points", the label reads "3/10 points".
                binding.topLevelProgressText.text = topLevelProgress.done.toString() + "/" +
                    topLevelProgress.end.toString() + " " + topLevelProgress.term
            }

            val nextLevelProgress = data.nextLevelProgress
            if (nextLevelProgress != null) {
                binding.nextLevelProgressText.text = nextLevelProgress.done.toString() + "/" +
                    nextLevelProgress.end.toString() + " " + nextLevelProgress.term
                binding.progressBar.progress = nextLevelProgress.percents
            }
        }
    }
}
