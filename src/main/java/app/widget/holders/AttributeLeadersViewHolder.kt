/*
 * Binds an attribute-leaders widget into a card. It sets the title, hands any description to the
 * inherited loadDescription, and fills a vertical list with the widget's leaderboard entries
 * through a LeaderboardAdapter. A view-all button builds an Intent for LeaderboardDetailsScreen
 * that carries the widget's leaderboard id as a string extra, then starts it from the holder's
 * context.
 */
package app.widget.holders

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.AttributeLeadersBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.core.widget.model.WidgetData
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import dashboard.LeaderboardAdapter

class AttributeLeadersViewHolder(
    itemView: View,
    private val activity: FragmentActivity,
    private val fullscreenContainer: ViewGroup
) : WidgetViewHolder(itemView) {
    private val binding: AttributeLeadersBinding = AttributeLeadersBinding.bind(itemView)

    fun bind(widget: Widget.AttributeLeadersWidget) {
        val data = widget.data
        // A blank HTML description falls back to the plain description
        val description = widget.descriptionHtml?.takeIf { !it.isBlank() } ?: widget.description
        binding.title.text = widget.title

        // Both description sources can be null. In that case loadDescription is not called and the
        // description views keep what they held before.
        if (description != null) {
            loadDescription(binding.descriptionWebView, binding.descriptionContainer, description, activity, fullscreenContainer)
        }
        // A new adapter and layout manager are created on every bind, so a recycled holder does
        // not reuse the previous widget's list adapter.
        val leaderboardAdapter = LeaderboardAdapter(false)
        binding.leaderboardList.layoutManager = LinearLayoutManager(itemView.context)
        // Turning off nested scrolling stops this inner list from dispatching its scrolls as
        // nested scrolls to an enclosing scrolling parent.
        binding.leaderboardList.isNestedScrollingEnabled = false
        binding.leaderboardList.adapter = leaderboardAdapter
        leaderboardAdapter.submitList(data.leaderboardData)
        binding.viewAllButton.setOnClickListener(
            (
                View.OnClickListener { v: View? ->
                    openLeaderboard(data, this, v)
                }
                )
        )
    }

    companion object {
        private fun openLeaderboard(
            widgetData: WidgetData.AttributeLeadersWidgetData,
            holder: AttributeLeadersViewHolder,
            v: View?
        ) {
            val leaderboardId = widgetData.leaderboardId
            val intent = Intent(holder.itemView.context, LeaderboardDetailsScreen::class.java)
            // The id goes out as a string under "leaderboard_id_extra", the same key
            // LeaderboardViewHolder uses for its Intent.
            intent.putExtra("leaderboard_id_extra", leaderboardId.toString())
            holder.itemView.context.startActivity(intent)
        }
    }
}
