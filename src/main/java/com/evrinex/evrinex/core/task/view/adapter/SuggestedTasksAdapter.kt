/*
 * Shows a list of user tasks as tappable rows and opens a task's details screen when a row is
 * tapped. The list reference is stored by setItems and read by getItemCount, onBindViewHolder and
 * the inner view holder. setItems must be called before the RecyclerView asks for its size. Each
 * row's holder loads the cover, toggles the divider and the points views, and fills in the texts.
 * A tap sends the task id and a suggested-task marker to UserTaskDetailsActivity.
 */
package com.evrinex.evrinex.core.task.view.adapter

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.evrinex.core.task.model.UserTask
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import di.ViewIds

class SuggestedTasksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setItems runs; the inner holder also reads it to find the last row and the
     * tapped task.
     */
    private var items: ArrayList<UserTask>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_suggested_user_task, parent, false)
        val context = parent.context
        // The parent's context is handed to the holder so it can resolve colors and start the
        // details activity.
        return TaskListViewHolder(view, context)
    }

    fun setItems(items: ArrayList<UserTask>) {
        this.items = items
    }

    override fun getItemCount(): Int {
        // The !! dereference throws a NullPointerException if setItems has not been called yet.
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list gives a null task, which bindTask accepts through its safe calls.
        val userTask = items?.get(position)
        (holder as TaskListViewHolder).bindTask(userTask)
    }

    companion object {
        /**
         * The same string is used as both key and value, so the receiver only needs to check
         * whether the extra is present.
         */
        const val SUGGESTED_TASK_EXTRA = "suggested_task_extra"
    }

    /**
     * Declared inner so it can read the adapter's items list.
     */
    inner class TaskListViewHolder(itemView: View, context: Context) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        init {
            // The whole row is the click target, and the holder acts as its own listener.
            itemView.setOnClickListener(this)
        }

        private var context: Context? = context

        fun bindTask(userTask: UserTask?) {
            val coverUrl = userTask?.coverUrl
            if (coverUrl != null) {
                val imageView =
                    itemView.findViewById<SelectableRoundedImageView>(ViewIds.task_cover)
                // The image is sized to the view's layout-param width and height.
                loadImage(coverUrl, imageView, imageView.layoutParams.width, imageView.layoutParams.height)
            } else {
                Picasso.get().load(R.drawable.task_bg_default).fit()
                    .centerCrop()
                    .into(itemView.findViewById<SelectableRoundedImageView>(ViewIds.task_cover))
            }

            // The last item has no divider below it
            if (adapterPosition == items?.size?.minus(1)) {
                itemView.findViewById<View>(ViewIds.divider).visibility = View.GONE
            } else {
                // Rows are recycled, so the divider a previous binding hid must be shown again
                // here.
                itemView.findViewById<View>(ViewIds.divider).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(ViewIds.program_name).text =
                userTask?.task?.taskProgram?.title
            itemView.findViewById<TextView>(ViewIds.task_name).text = userTask?.title

            // A score of 0 hides the points views; any other value shows them. Both branches set
            // visibility so a recycled row does not keep stale state.
            if (userTask?.scores != 0) {
                val pointsIcon = itemView.findViewById<ImageView>(ViewIds.points_icon)
                pointsIcon.visibility = View.VISIBLE
                @ColorInt val iconColor =
                    ContextCompat.getColor(context!!, R.color.kpi_color)
                // SRC_ATOP tints only the icon's drawn pixels with kpi_color.
                pointsIcon.setColorFilter(
                    PorterDuffColorFilter(
                        iconColor,
                        PorterDuff.Mode.SRC_ATOP
                    )
                )

                val pointsCount = itemView.findViewById<TextView>(ViewIds.points_count)
                pointsCount.visibility = View.VISIBLE
                pointsCount.text = userTask?.scores.toString()
            } else {
                itemView.findViewById<ImageView>(ViewIds.points_icon).visibility = View.GONE
                itemView.findViewById<TextView>(ViewIds.points_count).visibility = View.GONE
            }
        }

        override fun onClick(v: View) {
            val intent = Intent(context, UserTaskDetailsActivity::class.java)
            // The position is read at tap time, so the id matches the row as currently laid out.
            val taskId: Long? = items?.get(adapterPosition)?.id
            intent.putExtra("user_task_extra_id", taskId)
            intent.putExtra(SUGGESTED_TASK_EXTRA, SUGGESTED_TASK_EXTRA)
            // FLAG_ACTIVITY_NEW_TASK allows the start even if the stored context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
