/*
 * Shows UserTask items in a RecyclerView, either as fixed-width horizontal carousel cards or as a
 * vertical list with a loader row. getItemViewType maps each item's userTaskItemType string to a
 * view type. onCreateViewHolder inflates and sizes the layout for that type and mode, and
 * bindHolder sends each holder's clicks to the matching callback. UserTaskDiffCallback diffs list
 * updates, and a partial bind whose newest payload is a UserTask rebinds from that task.
 */
package app.unit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.UserTaskDiffCallback
import app.feed.loadmore.LoadMoreViewHolder
import app.task.card.NoActiveTaskViewHolder
import app.task.card.ProgramSeeAllViewHolder
import app.task.card.TaskCardViewHolder
import app.ui.DrawableColorUtils
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.core.task.refactor.model.UserTask
import com.yanbal.android.maya.pe.R

/**
 * tasksLeftCount is read only when a no-active-task holder is created, so a later change does not
 * reach holders that already exist. The callback vars are read when a click happens, so
 * reassigning one affects cards that are already bound.
 */
class TaskListAdapter constructor(
    private val itemInCarousel: Boolean = false,
    private val stylesMap: Map<String, String?>,
    var tasksLeftCount: Int = 0,
    var onViewTaskHistoryClick: (TaskProgram) -> Unit = {},
    var onProgramClick: (TaskProgram) -> Unit = {},
    var onTaskClick: (UserTask, Int) -> Unit = { _, _ -> },
    private val onLoadMore: () -> Unit = {}
) : ListAdapter<UserTask, RecyclerView.ViewHolder>(UserTaskDiffCallback()) {

	// These view types are negative so they cannot clash with 1, the type used for ordinary task
	// cards.
	companion object {
		const val IN_CAROUSEL_TYPE = -1
		const val IN_CAROUSEL_NO_TASK_TYPE = -2
		const val LOAD_MORE_TYPE = -3
	}

	private val cardWidthDp = 288

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		return when {
			// getItemViewType never returns LOAD_MORE_TYPE in carousel mode, so any type other
			// than the two carousel constants becomes a task card.
			itemInCarousel -> {
				when (viewType) {
					IN_CAROUSEL_TYPE -> {
						inflater.inflate(R.layout.item_show_more_tasks_card, parent, false)
							.apply {
								applyCardLayout(this)

							}
							.let { view -> ProgramSeeAllViewHolder(view, stylesMap) }
					}
					IN_CAROUSEL_NO_TASK_TYPE -> {
						inflater.inflate(R.layout.item_no_active_tasks_card, parent, false)
							.apply {
								applyCardLayout(this)
							}
							.let { view -> NoActiveTaskViewHolder(stylesMap, tasksLeftCount, view) }
					}
					else -> {
						inflater.inflate(R.layout.item_task_list_card, parent, false)
							.apply {
								applyCardLayout(this)
								// Each of the three tags is capped at 60dp so they fit inside the
								// fixed-width carousel card.
								findViewById<TextView>(R.id.tag1).maxWidth = DrawableColorUtils.dpToPx(60)

								findViewById<TextView>(R.id.tag2).maxWidth = DrawableColorUtils.dpToPx(60)
								findViewById<TextView>(R.id.tag3).maxWidth = DrawableColorUtils.dpToPx(60)
							}
							.let { view -> TaskCardViewHolder(view, stylesMap, itemInCarousel) }
					}
				}
			}
			viewType == LOAD_MORE_TYPE -> {
				inflater.inflate(R.layout.item_user_task_loader, parent, false)
					.let { view ->
						LoadMoreViewHolder(view, onLoadMore)
					}
			}
			else -> {
				inflater.inflate(R.layout.item_task_list_card, parent, false)
					.apply {
						// List cards keep their inflated width and get 16dp left, right and bottom
						// margins with no top margin, so consecutive cards are separated only by
						// the bottom margin.
						val params = layoutParams as ViewGroup.MarginLayoutParams
						val margin = DrawableColorUtils.dpToPx(16)
						params.setMargins(margin, 0, margin, margin)
						layoutParams = params
					}
					.let { view -> TaskCardViewHolder(view, stylesMap, itemInCarousel) }
			}
		}
	}

	private fun applyCardLayout(view: View) {
		(view.layoutParams as ViewGroup.MarginLayoutParams).apply {
			// The 16dp left margin plus the -8dp right margin of the previous card leaves an 8dp
			// gap between neighbouring cards: 16 + (-8) = 8.
			width = DrawableColorUtils.dpToPx(cardWidthDp)
			setMargins(
				DrawableColorUtils.dpToPx(16),
				0,
				DrawableColorUtils.dpToPx(-8),
				DrawableColorUtils.dpToPx(16)
			)
		}.let { view.layoutParams = it }
	}

	override fun getItemViewType(position: Int) : Int {
		// In list mode only the loader tag gets its own type; the show-more and no-active tags are
		// drawn as ordinary task cards.
		if (!itemInCarousel) {
			return when (currentList[position].userTaskItemType) {
				"loader_tasks_tag" -> {
					LOAD_MORE_TYPE
				}
				else -> {
					1
				}
			}
		}
		val itemType = currentList[position].userTaskItemType
		return when (itemType) {
			"show_more_tasks_tag" -> {
				IN_CAROUSEL_TYPE
			}
			"no_active_tasks_tag" -> {
				IN_CAROUSEL_NO_TASK_TYPE
			}
			else -> {
				1
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		bindHolder(currentList[position], holder, position)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
		// Only a UserTask in the newest payload rebinds from that task; an empty list or any other
		// payload falls back to the full bind.
		payloads.lastOrNull()?.let { item ->
			(item as? UserTask)?.let { task ->
                bindHolder(task, holder, position)
            }
		} ?: super.onBindViewHolder(holder, position, payloads)
	}

    // The task card draws currentList[position], and its click passes item and the position
    // captured at bind time to onTaskClick.
    private fun bindHolder(item: UserTask, holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProgramSeeAllViewHolder -> {
                // return@bind leaves the click lambda without calling onProgramClick when the task
                // or its taskProgram is null.
                holder.bind { onProgramClick(item.task?.taskProgram ?: return@bind) }
            }
            is NoActiveTaskViewHolder ->  {
                holder.bind(item) { onViewTaskHistoryClick(item.taskProgram ?: return@bind) }
            }
            is TaskCardViewHolder -> {
                holder.bindItem(currentList[position]) { onTaskClick(item, position) }
            }
            is LoadMoreViewHolder -> {
                // Every bind of the loader row calls loadMore, so a new page is requested each
                // time that row is bound.
                holder.loadMore()
            }
        }
    }
}
