/*
 * Shows leaderboard entries and a trailing loader row in a RecyclerView, picking a view holder for
 * each item variant. getItemViewType maps each LeaderboardItem subtype to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item to that
 * holder. Entry holders share one translated label and a theme provider resolved through Koin.
 * Binding the loader row calls loadMore() on a holder that was built to forward to the next-page
 * callback.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.CompletionCallback
import app.feed.loadmore.LoadMoreViewHolder
import app.leaderboard2.LeaderboardItem
import app.ui.ThemeConfigProvider
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import leaderboards.viewholder.LeaderboardViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeaderboardAdapter(
    private val onNextPageListener: CompletionCallback,
    private val onProfileClick: (Long) -> Unit
) : ListAdapter<LeaderboardItem, RecyclerView.ViewHolder>(ItemDiffCallback),
    KoinComponent {

    private val translationsManager: TranslationsManager by inject()
    private val dependency: ThemeConfigProvider by inject()
    /**
     * Reading translationsManager here resolves the lazy Koin injection during construction, so
     * the translation is looked up once per adapter and reused by every entry holder.
     */
    private val labelName =
        translationsManager.getTranslationValueByKey(R.string.label_name)

    object ItemDiffCallback : DiffUtil.ItemCallback<LeaderboardItem>() {
        override fun areItemsTheSame(
            oldItem: LeaderboardItem,
            newItem: LeaderboardItem
        ): Boolean {
            // Rows are matched by id alone; a matched row whose other fields differ is then
            // reported as changed by areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LeaderboardItem,
            newItem: LeaderboardItem
        ): Boolean {
            return oldItem == newItem
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return run {
            // Any view type other than 1 falls through to the loader layout, so a new item variant
            // needs its own branch here and in getItemViewType.
            if (viewType == 1) {
                val view = layoutInflater.inflate(R.layout.item_leaderboard, parent, false)
                LeaderboardViewHolder(view, labelName, dependency, onProfileClick)
            } else {
                val view = layoutInflater.inflate(R.layout.item_leaderboard_loader, parent, false)
                LoadMoreViewHolder(view) { onNextPageListener.onComplete() }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LeaderboardItem.AttributeLeaderboard -> 1
            is LeaderboardItem.LoaderItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        when (data) {
            is LeaderboardItem.AttributeLeaderboard -> {
                (holder as LeaderboardViewHolder).bind(data)
            }

            is LeaderboardItem.LoaderItem -> {
                (holder as LoadMoreViewHolder).loadMore()
            }
        }
    }

}
