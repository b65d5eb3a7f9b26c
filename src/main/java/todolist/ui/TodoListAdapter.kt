package todolist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TodoItemBinding
import app.databinding.TodoLoaderBinding
import app.resources.ColorRes
import app.resources.DrawableResources
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import app.ui2.setTint
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

class TodoListAdapter(
        private val parameters: Parameters?,
        private val onToDoItemClick: (TodoUIModel) -> Unit,
        private val onLoadMore: () -> Unit
) : ListAdapter<TodoUIModel, RecyclerView.ViewHolder>(TodoDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val binding =
                TodoLoaderBinding.inflate(inflater, parent, false)
            LoadingViewHolder(binding)
        } else {
            val binding =
                TodoItemBinding.inflate(inflater, parent, false)
            TodoViewHolder(binding)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        // Shimmer starts on attach and stops on detach, so it runs only while the loader row is in
        // the window.
        if (holder is LoadingViewHolder) {
            holder.setShimmering(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is LoadingViewHolder) {
            holder.setShimmering(false)
        }
    }

    // 0 = loading row, 1 = todo item
    override fun getItemViewType(position: Int): Int {
        // Only the model's isLoader flag decides the row type, whatever subtype the model is.
        val item = getItem(position)

        return if (item.isLoader) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            // onLoadMore is called on every bind of a loader row, so a loader row that is bound
            // again requests again.
            holder.loadMore()
        } else if (holder is TodoViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val payload = payloads.lastOrNull { it is TodoUIModel }

        if (payload is TodoUIModel) {
            when (holder) {
                is TodoViewHolder -> holder.bind(payload)
            }
        } else {
            // With no model payload, the base class falls back to the full bind, which for a
            // loader row also calls onLoadMore.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * It is an inner class so that it can reach the adapter's onLoadMore callback.
     */
    inner class LoadingViewHolder(private val binding: TodoLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun loadMore() {
            onLoadMore.invoke()
        }

        fun setShimmering(active: Boolean) {
            binding.root.setShimmerActive(active)
        }
    }

    inner class TodoViewHolder(private val binding: TodoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each colour is resolved once, on first use, and then cached for the holder's lifetime.
         * resolveColor is given the optional Parameters colour and a resource fallback.
         */
        private val secondaryP030Color by lazy {
            resolveColor(parameters?.colorSecondaryP030, itemView.context, ColorRes.secondary030)
        }

        private val secondaryColor by lazy {
            resolveColor(parameters?.colorSecondary, itemView.context, ColorRes.secondary500)
        }

        private val secondaryP100Color by lazy {
            resolveColor(parameters?.colorSecondaryP100, itemView.context, ColorRes.secondary100)
        }

        fun bind(action: TodoUIModel) {
            binding.ivTodo.setBackgroundColor(secondaryP100Color)
            binding.ivTodo.setTint(secondaryColor)
            // DL and sales-script models get their own icons, and any other subtype gets the basic
            // icon.
            binding.ivTodo.setImageResource(
                when (action) {
                    is TodoUIModel.DLTodoItemUIModel -> DrawableResources.ic_todo_dl_item_24dp
                    is TodoUIModel.SalesScriptTodoItemUIModel -> DrawableResources.ic_todo_script_24dp
                    else -> DrawableResources.ic_todo_basic_24dp
                }
            )
            binding.card.setBackgroundColor(secondaryP030Color)
            binding.type.setText(action.actionTheme?.title)
            binding.message.setText(action.title)
            // The listener is replaced on every bind, so a recycled row reports the model it
            // currently shows, not an earlier one.
            binding.root.setOnClickListenerDebounced { onToDoItemClick.invoke(action) }
        }
    }
}
