/*
 * Binds one program task row. It sets the title and description text, loads a cover image only for
 * a non-blank cover value, and sends the bound item to the caller's lambda on click.
 */
package app.program.adapter

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemProgramTaskBinding
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.evrinex.core.common.utils.loadImage
import org.koin.core.component.KoinComponent

class TaskProgramViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView), KoinComponent {
    private val binding = ItemProgramTaskBinding.bind(itemView)

    /**
     * Returns null when the cover is null or blank, because the let that loads the image is the
     * last expression. The click listener is replaced at every bind, so a recycled row reports its
     * current item.
     */
    fun bindTaskProgram(item: TaskProgram, onClick: (TaskProgram) -> Unit): Unit? {
        itemView.setOnClickListener {
            onClick(item)
        }

        return binding.run {
            taskProgramTitle.text = item.title
            description.text = item.description

            val imageVisible = !item.cover.isNullOrBlank()
            programCover.isVisible = imageVisible

            val descriptionVisible = item.description.isNotBlank()
            description.isVisible = descriptionVisible

            item.cover?.takeIf { it.isNotBlank() }?.let {
                loadImage(
                    it,
                    programCover,
                    programCover.layoutParams.width,
                    programCover.layoutParams.height,
                )
            }
        }
    }
}
