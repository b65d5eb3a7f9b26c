/*
 * Shows a badge's participants as a header row, participant rows and a spacer row that acts as the
 * load-more trigger. getItemViewType maps each sealed item type to a ParticipantViewType ordinal,
 * and onCreateViewHolder indexes the enum back to pick the layout and holder class.
 * onBindViewHolder casts the holder to that same class. Participant holders pass their events
 * straight to onAdapterEvent.
 */
package badge.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.badge.ui.BadgeHeaderViewHolder
import app.badge.ui.ParticipantViewHolder
import app.feed.loadmore.LoadMoreViewHolder
import badge.ui.BadgeDetailsEvent
import badge.ui.BadgeParticipantItem
import com.yanbal.android.maya.pe.R

internal class ParticipantsAdapter(private val onAdapterEvent: (BadgeDetailsEvent) -> Unit) :
    ListAdapter<BadgeParticipantItem, RecyclerView.ViewHolder>(ParticipantDiffCallback()) {

    /**
     * Entry order sets the view type ints used by getItemViewType and onCreateViewHolder: HEADER
     * 0, LOADER 1, PARTICIPANT 2.
     */
    enum class ParticipantViewType {
        HEADER,
        LOADER,
        PARTICIPANT,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater =
            LayoutInflater.from(
                parent.context,
            )
        // viewType is always an ordinal produced by getItemViewType, so indexing values() stays in
        // range.
        return when (ParticipantViewType.values()[viewType]) {
            ParticipantViewType.HEADER -> {
                BadgeHeaderViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_badge_participants_header,
                        parent,
                        false,
                    ),
                )
            }

            // The shimmer holder gets a callback that sends BadgeDetailsEvent.Back to
            // onAdapterEvent.
            ParticipantViewType.LOADER -> {
                LoadMoreViewHolder(
                    layoutInflater.inflate(
                        R.layout.include_item_participant_shimmer,
                        parent,
                        false,
                    ),
                    { onAdapterEvent(BadgeDetailsEvent.Back) },
                )
            }

            ParticipantViewType.PARTICIPANT -> {
                ParticipantViewHolder(
                    layoutInflater.inflate(
                        R.layout.item_badge_participant,
                        parent,
                        false,
                    ),
                ) { onAdapterEvent(it) }
            }
        }
    }

    /**
     * Spacer items use the LOADER type, so they appear as the shimmer placeholder instead of an
     * empty gap.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is BadgeParticipantItem.Header -> ParticipantViewType.HEADER.ordinal
            is BadgeParticipantItem.Spacer -> ParticipantViewType.LOADER.ordinal
            is BadgeParticipantItem.Participant -> ParticipantViewType.PARTICIPANT.ordinal
        }

    /**
     * Each cast matches the holder that onCreateViewHolder made for the item's view type.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Binding a spacer calls loadMore, so the spacer coming into view is what starts loading.
        // A spacer bound again, for example after recycling, calls it again.
        when (val item = getItem(position)) {
            is BadgeParticipantItem.Participant -> {
                (holder as ParticipantViewHolder).bind(item)
            }

            is BadgeParticipantItem.Header -> {
                (holder as BadgeHeaderViewHolder).bind(item)
            }

            is BadgeParticipantItem.Spacer -> {
                (holder as LoadMoreViewHolder).loadMore()
            }
        }
    }
}
