/*
 * Binds a badge widget. It shows the title, a subtitle with earned and total badge counts, an
 * optional HTML description, and a grid of badges fed into a BadgeAdapter. The separator string
 * and the adapter are created lazily once per holder and reused on every later bind. A view-all
 * button opens BadgeListScreen for the widget's user.
 */
package app.widget.holders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ItemBadgeLayerBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.bundleBadge.view.ui.BadgeListScreen
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import dashboard.BadgeAdapter

class BadgeViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {
    private val binding: ItemBadgeLayerBinding = ItemBadgeLayerBinding.bind(itemView)
    private val separator: String by lazy {
        itemView.context.getString(R.string.point_separator)
    }

    private val badgeAdapter by lazy {
        BadgeAdapter(
            userId,
            activity.supportFragmentManager
        )
    }

    fun bind(widget: Widget.BadgeWidget) {
        val data = widget.data
        val description = widget.descriptionHtml

        // A null badge list ends binding here, before the title, subtitle, description or button
        // are touched, so those views keep whatever an earlier bind left.
        val badges = data.badges ?: return
        // The subtitle is the separator, a space, then earned over total. For example, counts 3
        // and 12 give the separator followed by " 3/12".
        val subtitle = separator + " " + data.userBadgeCount + "/" + data.badgesCount
        // The grid's column count is read from an integer resource on each bind.
        val numColumns = itemView.context.resources.getInteger(R.integer.widget_grid_row_item_count)

        binding.title.text = widget.title
        binding.subtitle.text = subtitle

        if (description != null) {
            loadDescription(binding.descriptionWebView, binding.descriptionContainer, description, activity, fullscreenContainer)
        }
        binding.badgeList.layoutManager = GridLayoutManager(itemView.context, numColumns)
        binding.badgeList.adapter = this.badgeAdapter
        badgeAdapter.submitList(badges)
        binding.viewAllButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    openBadgeList(this@BadgeViewHolder, widget, v)
                }
            }
        )
    }

    companion object {
        private fun openBadgeList(viewHolder: BadgeViewHolder, widget: Widget.BadgeWidget, v: View) {
            val intent = Intent(viewHolder.itemView.context, BadgeListScreen::class.java)
            // NEW_TASK lets the activity start even when the item view's context is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("user_id_extra", widget.data.user.id)
            viewHolder.itemView.context.startActivity(intent)
        }
    }
}
