package todolist.ui

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

class TodoDiffCallback : DiffUtil.ItemCallback<TodoUIModel>() {

    override fun areItemsTheSame(oldItem: TodoUIModel, newItem: TodoUIModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TodoUIModel, newItem: TodoUIModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Returning the new model lets the adapter rebind from the payload instead of doing a full
     * bind.
     */
    override fun getChangePayload(oldItem: TodoUIModel, newItem: TodoUIModel): Any {
        return newItem
    }
}
