/*
 * Renders a widget that shows one progress row per task program: a cover image, a title, a
 * "completed/total" count and a progress bar. Each bind first clears the row container and then
 * inflates and fills a fresh row for each entry in taskPrograms. The description is set only when
 * descriptionHtml is non-null.
 */
package app.widget.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.ProgressWidgetBinding
import com.joooonho.SelectableRoundedImageView
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import app.ui.createProgressDrawable

internal class ProgramProgressWidgetHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity

    ) : WidgetViewHolder(itemView) {
	private val binding = ProgressWidgetBinding.bind(itemView)

	fun bindProgramProgressWidget(widget: Widget.ProgramProgressWidget) {
		val widgetData = widget.data
		val description = widget.descriptionHtml
		val programProgressData = widgetData.taskPrograms

		val inflater = LayoutInflater.from(itemView.context)
		binding.programTitle.text = widget.title

		if (description != null) {
			setDescription(
				binding.descriptionWebView, binding.descriptionContainer, description,
				activity, fullscreenContainer
			)
		}

		// Clearing first stops a recycled holder from stacking rows from earlier binds on top of
		// the new ones.
		binding.progressViewHolder.removeAllViews()

		for (programProgress in programProgressData) {
			val programView =
				inflater.inflate(R.layout.include_program_progress, binding.progressViewHolder, false)
			val avatar: SelectableRoundedImageView = programView.findViewById(R.id.program_avatar)
			val programName: TextView = programView.findViewById(R.id.program_name)
			val programProgressCount: TextView =
				programView.findViewById(R.id.program_progress_count)
			val programProgressBar: ProgressBar = programView.findViewById(R.id.progress_bar)
			// Each row gets its own drawable from createProgressDrawable rather than sharing one
			// with the other rows.
			val progressDrawable = createProgressDrawable(primaryColor)

			loadImage(
				programProgress.cover, avatar, avatar.layoutParams.width,
				avatar.layoutParams.height
			)
			programProgressBar.progressDrawable = progressDrawable
			// For example, 3 of 5 tasks done gives a bar with max 5 and progress 3, and the text
			// "3/5".
			programProgressBar.max = programProgress.taskCount
			programProgressBar.progress = programProgress.completedTaskCount
			programProgressCount.text =
				"${programProgress.completedTaskCount}/${programProgress.taskCount}"
			programName.text = programProgress.title

			// In right-to-left layouts each bar is rotated 180 degrees so it fills from the right.
			if (TranslationsUtil.isSystemRTL()) {
				programProgressBar.rotation = 180f
			}
			binding.progressViewHolder.addView(programView)
		}
	}
}
