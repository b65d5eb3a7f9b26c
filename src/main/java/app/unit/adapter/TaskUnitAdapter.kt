/*
 * Shows a list of task units in a RecyclerView, choosing each row's layout by the kind of task
 * unit the item wraps. getItemViewType turns the item's TaskUnit subtype into an ordinal of the
 * private TaskUnitType enum, and onCreateViewHolder turns that ordinal back into a holder. The
 * bind methods fill only TaskUnitViewHolder rows. Each TaskUnitViewHolder receives the onEvent
 * callback passed to the constructor and raises its row events through it.
 */
package app.unit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.ItemDiffCallback
import app.task.card.PlaceholderViewHolder
import app.task.card.TaskUnitViewHolder
import app.taskunit.TaskUnitEvent
import app.taskunit.TaskUnitItem
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TaskUnitAdapter(
    private val onEvent: (TaskUnitEvent) -> Unit
) : ListAdapter<TaskUnitItem, RecyclerView.ViewHolder>(ItemDiffCallback()),
    KoinComponent {

    /**
     * Koin resolves these lazily, on first use, which is when the first TaskUnitViewHolder is
     * created; every such holder then shares the same two managers.
     */
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The ordinal from getItemViewType is turned back into the enum by index; for example, a
        // ScormTaskUnit gives 2, which selects SCORM_TASK_UNIT.
        return when (TaskUnitType.values()[viewType]) {
            // Report, SCORM and quiz units share one layout and one holder class; only
            // UNKNOWN_TASK_UNIT falls to the placeholder.
            TaskUnitType.REPORT_TASK_UNIT, TaskUnitType.SCORM_TASK_UNIT, TaskUnitType.QUIZ_TASK_UNIT -> {
                TaskUnitViewHolder(
                    inflater.inflate(R.layout.item_task_unit, parent, false),
                    onEvent,
                    translationsManager,
                    configurationsManager,
                )
            }

            else -> PlaceholderViewHolder(
                inflater.inflate(R.layout.item_task_unit_unknown, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it must cover every TaskUnit subtype; a new subtype will not
        // compile until it is mapped here to a TaskUnitType.
        return when (getItem(position).taskUnit) {
            is TaskUnit.QuizTaskUnit -> TaskUnitType.QUIZ_TASK_UNIT.ordinal
            is TaskUnit.ReportTaskUnit -> TaskUnitType.REPORT_TASK_UNIT.ordinal
            is TaskUnit.ScormTaskUnit -> TaskUnitType.SCORM_TASK_UNIT.ordinal
            TaskUnit.UnknownTaskUnit -> TaskUnitType.UNKNOWN_TASK_UNIT.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows are created but never bound.
        if (holder is TaskUnitViewHolder) {
            val item = currentList[position]
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read, and only if it is a String; for example, with payloads
        // ["change_details", "change_full_item"] only setItem runs. Any other payload goes to
        // super, which does a full bind through the two-argument method.
        when (payloads.firstOrNull() as? String) {
            "change_details" -> if (holder is TaskUnitViewHolder) {
                val item = getItem(position)
                holder.setItem(item)
            }

            "change_full_item" -> if (holder is TaskUnitViewHolder) {
                val item = getItem(position)
                holder.bind(item)
            }

            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    private enum class TaskUnitType {
        UNKNOWN_TASK_UNIT,
        REPORT_TASK_UNIT,
        SCORM_TASK_UNIT,
        QUIZ_TASK_UNIT
    }
}
