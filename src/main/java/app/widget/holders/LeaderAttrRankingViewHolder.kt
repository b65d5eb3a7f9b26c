/*
 * Binds a leader-attribute ranking widget. It fills a vertical list with the widget's leaderboard
 * entries through a RankingLeaderboardAdapter, sets the title, and passes a description to the
 * inherited loadDescription with no container view.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LeaderAttrRankingBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import dashboard.RankingLeaderboardAdapter

class LeaderAttrRankingViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity
) : WidgetViewHolder(itemView) {

    private val binding = LeaderAttrRankingBinding.bind(itemView)

    fun bind(widget: Widget.LeaderAttrRankingWidget) {
        val data = widget.data
        // A null or blank HTML description falls back to the plain one, which may itself be null.
        // loadDescription is still called with that value in every case.
        val description = widget.descriptionHtml?.let {
            it.takeIf { !it.isBlank() } ?: widget.description
        } ?: widget.description

        // A new adapter is built on each bind from the holder's context and its
        // configurationsManager.
        val adapter = RankingLeaderboardAdapter(itemView.context, configurationsManager, true)
        binding.leaderboardList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        binding.leaderboardList.adapter = adapter
        adapter.submitList(data.leaderboardData)
        binding.title.text = widget.title
        loadDescription(
            webView = binding.descriptionWebView,
            container = null,
            html = description,
            activity = activity,
            fullscreenContainer = fullscreenContainer
        )
    }
}
