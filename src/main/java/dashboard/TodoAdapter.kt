package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TodoItemBinding
import app.ui.ViewUtils
import app.ui.setOnClick
import app.ui2.setTint
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class TodoAdapter(
    private val onToDoItemClick: (TodoItem) -> Unit
): ListAdapter<TodoItem, TodoAdapter.TodoViewHolder>(TodoDiffCallback()), KoinComponent {

    class TodoDiffCallback : DiffUtil.ItemCallback<TodoItem>() {
        override fun areItemsTheSame(
            oldItem: TodoItem,
            newItem: TodoItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TodoItem,
            newItem: TodoItem
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: TodoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoViewHolder {
        val binding = TodoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodoViewHolder(binding)
    }

    // Resolved from the component's own scope when it has one, otherwise from the root scope
    @OptIn(KoinInternalApi::class)
    private val configurationsManager: ConfigurationsManager by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ConfigurationsManager>(ConfigurationsManager::class, null, null)
    }

    /**
     * getConfiguration runs once per adapter, so rows never see a configuration fetched later. The
     * result may be null.
     */
    private val configuration by lazy { configurationsManager.getConfiguration() }
    /**
     * Null when the configuration or its config is null. Every color then falls back to its
     * resource.
     */
    private val parameters by lazy { configuration?.config?.parameters }

    inner class TodoViewHolder(private val binding: TodoItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Parsed on a holder's first bind using itemView's context, then reused when the holder is
         * recycled.
         */
        private val secondary030Color by lazy {  ViewUtils.parseColorOrDefault(parameters?.colorSecondaryP030, itemView.context, R.color.secondary030) }
        private val secondary600Color by lazy {  ViewUtils.parseColorOrDefault(parameters?.colorSecondaryP600, itemView.context, R.color.secondary600) }
        private val secondaryColor by lazy { ViewUtils.parseColorOrDefault(parameters?.colorSecondary, itemView.context, R.color.secondary500) }
        private val secondary100Color by lazy { ViewUtils.parseColorOrDefault(parameters?.colorSecondaryP100, itemView.context, R.color.secondary100) }

        fun bind(item: TodoItem) {

            binding.ivTodo.setBackgroundColor(secondary100Color)
            binding.ivTodo.setTint(secondaryColor)
            binding.ivTodo.setImageResource(
                when (item) {
                    is TodoItem.DLTodoItem -> R.drawable.ic_todo_dl_item_24dp
                    is TodoItem.SalesScriptTodoItem -> R.drawable.ic_todo_script_24dp
                    else -> R.drawable.ic_todo_basic_24dp
                }
            )

            binding.type.setTextColor(secondary600Color)
            // A null actionTheme sets null text, which the TextView shows as empty.
            binding.type.text = item.actionTheme?.title
            binding.message.text = item.title


            binding.card.setBackgroundColor(secondary030Color)
            // The listener is replaced on each bind, so a recycled row reports the item it
            // currently shows.
            binding.root.setOnClick { onToDoItemClick(item) }
        }
    }
}
