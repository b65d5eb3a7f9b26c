/*
 * Renders a to-do widget as a stack of up to three cards, a see-all link and an empty state.
 * bindWidget sets the empty-state texts through bindHeader and wires the see-all click to emit a
 * WidgetDetailsClick event carrying the widget and profile. It fills only the first card with the
 * first item's content and picks which cards and which empty state are visible from the item
 * count. Colors and translated texts are lazy, so each is read once per holder on first use.
 */
package app.widget.holders

import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import app.ui.ViewUtils
import app.ui.setClickAction
import app.ui.binding.TodosSectionBinding
import app.ui2.setTint
import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import events.ViewEvent

/**
 * profile may be null; it is forwarded in the see-all extras and used for the first-name
 * substitution in the empty message.
 */
class TodoWidgetViewHolder(
    itemView: View,
    private val profile: Profile?,
    private val onEvent: (ViewEvent) -> Unit
) : WidgetViewHolder(itemView) {

    private val binding = TodosSectionBinding.bind(itemView)

    /**
     * Both colors are computed on first access only, so configuration changes made after that are
     * not picked up by this holder.
     */
    private val colorSecondaryP600 by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondaryP600,
            itemView.context,
            R.color.secondary600
        )
    }

    private val colorSecondary500 by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondary,
            itemView.context,
            R.color.secondary500
        )
    }

    private val titleText by lazy {
        translationsManager.getTranslationValueByKey(R.string.message_to_do_no_to_dos_title)
    }

    private val messageText by lazy {
        translationsManager.getTranslationValueByKey(R.string.message_to_do_no_to_dos_message)
    }

    private val userNamePlaceholder by lazy {
        itemView.context.resources.getString(R.string.placeholder_username)
    }

    fun bindWidget(widget: Widget.TodoWidget) {
        binding.title.text = widget.title
        bindHeader()

        val items = widget.data.items

        binding.seeAll.apply {
            setTextColor(primaryColor)
            setTranslatedText(R.string.button_see_all, -1)
            // The click hands the navigation action id and extras to onEvent rather than
            // navigating here.
            setClickAction {
                val extras = bundleOf(
                    "widget_extra" to widget,
                    "arrow_up_enabled_extra" to true,
                    "profile_extra" to profile
                )
                onEvent(
                    ViewEvent.WidgetDetailsClick(
                        actionId = R.id.action_open_profile_todo_list,
                        extras = extras,
                        widget = widget,
                    )
                )
            }
            // The link is hidden when there is nothing to list.
            isVisible = items.isNotEmpty()
        }

        // first card
        if (items.isNotEmpty()) {
            // Only the first item's icon, theme title and text are shown; the icon depends on the
            // item's subtype, with a basic icon for any other type.
            val firstItem = items.first()
            with(binding.includedTodo) {
                ivTodo.setBackgroundColor(cardColor3)
                ivTodo.setTint(colorSecondary500)
                ivTodo.setImageResource(
                    when (firstItem) {
                        is TodoItem.DLTodoItem -> R.drawable.ic_todo_dl_item_24dp
                        is TodoItem.SalesScriptTodoItem -> R.drawable.ic_todo_script_24dp
                        else -> R.drawable.ic_todo_basic_24dp
                    }
                )
                tvType.setTextColor(colorSecondaryP600)
                tvType.text = firstItem.actionTheme?.title
                message.text = firstItem.title
            }
        }

        // The second and third cards only get colors and elevation, descending from 3 to 1 so they
        // read as a stack behind the first.
        binding.includedTodo.cardBackground.setBackgroundColor(cardColor1)
        binding.includedTodo2.cardBackground.setBackgroundColor(cardColor2)
        binding.includedTodo3.cardBackground.setBackgroundColor(cardColor3)

        binding.includedTodo.root.cardElevation = 3f
        binding.includedTodo2.root.cardElevation = 2f
        binding.includedTodo3.root.cardElevation = 1f

        binding.includedTodo.root.isVisible = items.isNotEmpty()
        // Both back cards appear together once there are two or more items; with exactly one item
        // only the front card shows.
        binding.includedTodo2.root.isVisible = items.size > 1
        binding.includedTodo3.root.isVisible = items.size > 1

        // empty state
        binding.emptyTodos.root.isVisible = items.isEmpty()
    }


    /**
     * If [messageText] contains the user name placeholder and the profile has a first name,
     * the placeholder is replaced with that first name.
     * */
    private fun bindHeader() {
        with(binding.emptyTodos) {
            title.text = titleText
            val message = when {
                messageText.contains(userNamePlaceholder) -> {
                    // With no profile or no first name, the message keeps the placeholder text
                    // unchanged.
                    profile?.firstName?.let { userName ->
                        messageText.replace(userNamePlaceholder, userName)
                    } ?: messageText
                }
                else -> messageText
            }
            this.message.text = message
        }
    }
}
