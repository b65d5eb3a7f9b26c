/*
 * Binds a single task-history button, coloured with the brand-secondary style value or, when that
 * is absent, the brand_secondary resource colour.
 */
package app.task.card

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewTaskHistoryBinding
import app.ui.tintDrawable
import com.yanbal.android.maya.pe.R

internal class TaskHistoryButtonViewHolder(
    itemView: View,
    styles: Map<String, String?>,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The colour is resolved once per holder, with the style string taking priority. A malformed
     * value makes Color.parseColor throw during construction.
     */
    private val brandColor = styles["styles_color_brand_secondary"]
        ?.let { Color.parseColor(it) }
        ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)

    private val binding = ViewTaskHistoryBinding.bind(itemView)

    fun bind(onViewTaskHistoryClick: () -> Unit) {
        val button = binding.viewTaskHistoryButton
        with(button) {
            setTranslatedText(R.string.button_see_task_history, -1)
            setTextColor(brandColor)
            // The same colour tints the button's background drawable as well as its text.
            background.tintDrawable(brandColor, mode = 1)

            setOnClickListener { onViewTaskHistoryClick() }
        }
    }
}
