/*
 * Shows leaderboard positions followed by a loader row. The user's position uses a holder given a
 * theme colour, and other positions use the plain holder. The loader holder gets a lambda that
 * calls the next-page callback and is told to loadMore when bound. View types 1, 2 and 0 map the
 * PositionItem subtypes to holders, and binding casts each holder back to the type its view type
 * created. Every row is bound with the same RankExtra passed to the constructor.
 */
package app.leaderboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.CompletionCallback
import app.feed.loadmore.LoadMoreViewHolder
import app.leaderboard.ui.HighlightedPositionHolder
import app.leaderboard.ui.LeaderboardPositionHolder
import app.leaderboard2.PositionItem
import app.ui.ThemeConfigProvider
import com.evrinex.core.leaderboards.model.RankExtra
import com.yanbal.android.maya.pe.R

internal class RankExtraAdapter(
    styleUtils: ThemeConfigProvider,
    private val rankExtra: RankExtra,
    private val onNextPageListener: CompletionCallback
) :
    ListAdapter<PositionItem, RecyclerView.ViewHolder>(RankExtraDiffCallback()) {

    private val styles = styleUtils.getColorStyles()

    private class RankExtraDiffCallback : DiffUtil.ItemCallback<PositionItem>() {
        override fun areContentsTheSame(oldItem: PositionItem, newItem: PositionItem) = oldItem == newItem

        // Rows match by id, so a position whose id stays the same is updated in place, not removed
        // and reinserted.
        override fun areItemsTheSame(oldItem: PositionItem, newItem: PositionItem) = oldItem.id == newItem.id
    }

    /**
     * Falls back to white when the style is missing. An unparseable hex string makes construction
     * throw.
     */
    private val selectedColor = styles["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) } ?: Color.WHITE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val positionItemView = inflater.inflate(R.layout.item_leader_position, parent, false)
        return when (viewType) {
            1 -> {
                HighlightedPositionHolder(positionItemView, selectedColor)
            }

            2 -> {
                LeaderboardPositionHolder(positionItemView)
            }

            else -> {
                // View type 0, the loader, gets its own layout and a lambda that reaches
                // onNextPageListener.
                val loadMoreView = inflater.inflate(R.layout.item_position_loader, parent, false)
                LoadMoreViewHolder(loadMoreView) {
                    onNextPageListener.onComplete()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because the when covers every PositionItem subtype. A new
        // subtype needs a case here, in onCreateViewHolder and in onBindViewHolder.
        return when (getItem(position)) {
            is PositionItem.UserPositionAttributes -> 1
            is PositionItem.CommunityPositionAttributes -> 2
            is PositionItem.PositionLoaderItem -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PositionItem.UserPositionAttributes -> {
                (holder as HighlightedPositionHolder).bindPosition(item.position, rankExtra)
            }

            is PositionItem.CommunityPositionAttributes -> {
                (holder as LeaderboardPositionHolder).bindPosition(item.position, rankExtra)
            }

            is PositionItem.PositionLoaderItem -> {
                (holder as LoadMoreViewHolder).loadMore()
            }
        }
    }
}
