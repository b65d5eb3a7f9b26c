/*
 * Binds the user info widget: a title, a "see all" button and a grid preview of up to four
 * attributes. Tapping a grid item sends an AttributeClick event through onEvent. Tapping "see all"
 * sends a WidgetDetailsClick carrying the widget and the profile in a bundle. The bind method
 * returns the grid's RecyclerView to its caller.
 */
package app.widget.holders

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile.fields.CustomAttributeAdapter
import app.profile.fields.LayoutMode
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.dpToPx
import app.ui.setClickAction
import app.ui.binding.UserInfoBinding
import events.ViewEvent
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R

class UserInfoViewHolder(
    itemView: View,
    private val profile: Profile?,
    private val onEvent: (ViewEvent) -> Unit,
) :
    WidgetViewHolder(itemView) {
    private val binding = UserInfoBinding.bind(itemView)

    /**
     * Created lazily once per holder and reused across binds, so each bind only submits a new
     * list.
     */
    private val adapter by lazy {
        CustomAttributeAdapter(LayoutMode.GRID) { item ->
            onEvent(
                ViewEvent.AttributeClick(
                    item
                )
            )
        }
    }

    fun bindUserInfoWidget(widget: Widget.UserInfoWidget): RecyclerView {
        binding.title.text = widget.title
        with(binding.seeAll) {
            setTextColor(primaryColor)
            setTranslatedText(R.string.button_see_all, -1)
                .also { setClickAction {
                    onEvent(
                        ViewEvent.WidgetDetailsClick(
                            R.id.action_open_fragmentAttributes,
                            widget,
                            bundleOf(
                                "widget_extra" to widget,
                                "profile_extra" to profile
                            )
                        )
                    )
                } }
            // "See all" is hidden when the widget has no attributes, the same condition used for
            // the grid.
            isVisible = widget.data.attributes.isNotEmpty()

        }

        // Only the first four attributes appear; with ten attributes the grid shows four, and the
        // whole widget is passed along in the "see all" event.
        adapter.submitList(widget.data.attributes.take(4))

       return binding.attributes.apply {
           isVisible = widget.data.attributes.isNotEmpty()

           adapter = this@UserInfoViewHolder.adapter

           // The decoration is added only once, because the holder is reused and each
           // addItemDecoration call would stack more spacing. The cast below requires the grid's
           // layout manager to be a GridLayoutManager, or it throws.
           if (itemDecorationCount == 0) {
               (layoutManager as GridLayoutManager).also {
                   addItemDecoration(
                       GridSpacingItemDecoration(
                           it.spanCount,
                           16.dpToPx(),
                           false
                       )
                   )
               }
           }
       }
    }
}
