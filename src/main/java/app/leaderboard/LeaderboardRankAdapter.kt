/*
 * Lists leaderboard ranks: an optional header, the current user's rank, other ranks in single- or
 * multiple-attribute layouts, and a trailing loader wired to the next-page callback.
 * getItemViewType maps each RankItem subtype to an integer, and onCreateViewHolder turns that
 * integer into a holder. onBindViewHolder casts the holder back to the matching type, so all three
 * must stay in step. Each bind builds its own RankExtra from the constructor's values plus the
 * current filters, and sets the row's rank on that copy. Theme colours come from the style map
 * read at construction.
 */
package app.leaderboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.CompletionCallback
import app.feed.loadmore.LoadMoreViewHolder
import app.leaderboard.adapter.CurrentUserRankViewHolder
import app.leaderboard.adapter.RankViewHolder
import app.leaderboard2.RankItem
import app.ui.ThemeConfigProvider
import com.evrinex.core.leaderboards.model.Leaderboard
import com.evrinex.core.leaderboards.model.RankExtra
import com.yanbal.android.maya.pe.R
import leaderboard.ui.LeaderboardViewHolder
import leaderboards.ui.HighlightedRankViewHolder
import leaderboards.ui.RankViewHolder as MultipleRankViewHolder

internal class LeaderboardRankAdapter(
    private val rankExtra: RankExtra,
    styleUtils: ThemeConfigProvider,
    private val onProfileClick: (Long) -> Unit,
    private val isDetailedAttributes: Boolean = false,
    private val leaderboard: Leaderboard? = null,
    private val fragmentManager: FragmentManager? = null,
    private val idsListener: FilterListener? = null,
    val onNextPageListener: CompletionCallback? = null
) :
    ListAdapter<RankItem, RecyclerView.ViewHolder>(LeaderboardRankDiffCallback) {
    /**
     * Holds the header holder most recently created in onCreateViewHolder.
     */
    private var filterListener: FilterListener? = null

    /**
     * Set from outside and read on each bind, so new filters only reach rows bound after the
     * change.
     */
    var filters: List<String>? = null

    private val styles = styleUtils.getColorStyles()
    private val brandColor by lazy {
        // Falls back to white when the style is missing. It is evaluated on first use, which is
        // the first user or highlighted row created.
        styles["styles_color_brand_secondary_100"]?.let { Color.parseColor(it) } ?: Color.WHITE
    }

    /**
     * Computed eagerly at construction and left null when the style is missing. Header creation
     * then falls back to the brand_secondary resource.
     */
    private val secondaryColor = run {
        val secondaryColorHex = styles["styles_color_brand_secondary"]
        secondaryColorHex
            ?.let { hex -> Color.parseColor(hex) }
    }

    private object LeaderboardRankDiffCallback : DiffUtil.ItemCallback<RankItem>() {
        override fun areContentsTheSame(oldItem: RankItem, newItem: RankItem): Boolean {
            // When the old item is the loader, contents never count as equal. DiffUtil therefore
            // rebinds the loader whenever it stays in the list, and that bind calls loadMore
            // again.
            return if (oldItem != RankItem.RankLoaderItem) {
                oldItem == newItem
            } else {
                false
            }
        }

        override fun areItemsTheSame(oldItem: RankItem, newItem: RankItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val singleRankItemView = inflater.inflate(R.layout.item_single_rank, parent, false)
        val multipleRankItemView = inflater.inflate(R.layout.item_multiple_rank, parent, false)
        // Type 0 is handled before the when so the new header holder can be stored in
        // filterListener.
        if (viewType == 0) {
            val headerView = inflater.inflate(R.layout.item_leaderboard_header, parent, false)
            return LeaderboardViewHolder(
                headerView,
                secondaryColor
                    ?: ContextCompat.getColor(parent.context, R.color.brand_secondary),
                fragmentManager,
                idsListener
            ).also { filterListener = it }
        }
        return when (viewType) {
            1 -> {
                CurrentUserRankViewHolder(
                    singleRankItemView,
                    onProfileClick,
                    brandColor
                )
            }

            2 -> {
                HighlightedRankViewHolder(multipleRankItemView, brandColor)
            }

            3 -> {
                RankViewHolder(singleRankItemView, onProfileClick)
            }

            4 -> {
                MultipleRankViewHolder(multipleRankItemView)
            }

            else -> {
                // Any view type other than 0 to 4 lands here. That includes the
                // R.layout.item_rank_loader value that getItemViewType returns for loader and
                // unmatched items.
                val loadMoreView = inflater.inflate(R.layout.item_rank_loader, parent, false)
                LoadMoreViewHolder(loadMoreView) {
                    onNextPageListener?.onComplete()
                }
            }
        }
    }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RankItem.UserAttributeItemSingle -> 1
        is RankItem.CommunityAttributeItemSingle -> 3
        is RankItem.UserAttributeItemMultiple -> 2
        is RankItem.CommunityAttributeItemMultiple -> 4
        is RankItem.HeaderItem -> 0
        else -> R.layout.item_rank_loader
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // A fresh RankExtra per bind keeps selectedRank from leaking between rows. Its first
        // argument is null, and filters is the adapter's current list.
        val rankExtra = RankExtra(
            null,
            rankExtra.currentUserRank,
            rankExtra.leaderboardId,
            rankExtra.leaderboardType,
            filters
        )
        when (val item = getItem(pos)) {
            is RankItem.UserAttributeItemSingle -> {
                rankExtra.selectedRank = item.rank
                (holder as CurrentUserRankViewHolder).bindHighlightedRank(
                    rankExtra,
                    isDetailedAttributes
                )
            }

            is RankItem.CommunityAttributeItemSingle -> {
                rankExtra.selectedRank = item.rank
                (holder as RankViewHolder).bindRank(rankExtra, isDetailedAttributes)
            }

            is RankItem.UserAttributeItemMultiple -> {
                rankExtra.selectedRank = item.rank
                (holder as HighlightedRankViewHolder).bind(
                    rankExtra,
                    isDetailedAttributes
                )
            }

            is RankItem.CommunityAttributeItemMultiple -> {
                rankExtra.selectedRank = item.rank
                (holder as MultipleRankViewHolder).bind(rankExtra, isDetailedAttributes)
            }

            is RankItem.RankLoaderItem -> {
                (holder as LoadMoreViewHolder).loadMore()
            }

            is RankItem.HeaderItem -> {
                (holder as LeaderboardViewHolder).bindLeaderboard(leaderboard)
            }

            else -> {
                (holder as LoadMoreViewHolder).loadMore()
            }
        }
    }
}
