/*
 * Lists leaderboard participants, showing at most the first five of the submitted list, and opens
 * a participant's profile screen when a row is clicked. The adapter itself is the click listener
 * given to each ParticipantViewHolder, and the holder reports the clicked position back to
 * onParticipantClick. Each row is bound with the size of the whole submitted list, not with the
 * number of rows shown.
 */
package dashboard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.widget.holders.ParticipantViewHolder
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import listeners.ParticipantClickListener

class ParticipantLeadersAdapter(private val context: Context) :
    ListAdapter<Participant, ParticipantViewHolder>(ParticipantDiffCallback()),
    ParticipantClickListener {
    /**
     * getItemCount applies this cap, so with 8 participants only positions 0 to 4 are created and
     * bound.
     */
    val maxVisibleCount = 5

    override fun onBindViewHolder(
        holder: ParticipantViewHolder,
        position: Int
    ) {
        val participant: Participant = getItem(position)
        holder.bind(participant, currentList.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ParticipantViewHolder {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false)
        return ParticipantViewHolder(view, this)
    }

    class ParticipantDiffCallback : DiffUtil.ItemCallback<Participant>() {
        override fun areItemsTheSame(
            oldItem: Participant,
            newItem: Participant
        ): Boolean {
            // DiffUtil matches old and new rows by id alone, then uses data-class equality in
            // areContentsTheSame to decide whether a matched row must be rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: Participant,
            newItem: Participant
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Rows that did not change keep the list size they were bound with, and the last row hides its
     * separator by it, so a new size binds the shown rows again.
     */
    override fun onCurrentListChanged(previousList: MutableList<Participant>, currentList: MutableList<Participant>) {
        if (previousList.size != currentList.size) notifyItemRangeChanged(0, itemCount)
    }

    override fun onParticipantClick(position: Int) {
        val intent = Intent(context, ProfileScreen::class.java).apply {
            // The position comes from a bound holder and so stays below itemCount, which keeps
            // getItem inside the list.
            putExtra("user_id_extra", getItem(position).id)
            // A Context that is not an Activity can only start an activity when this flag is set,
            // and the adapter accepts any Context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * For 3 participants this returns 3; for 12 it returns 5.
     */
    override fun getItemCount(): Int {
        return if (currentList.size <= maxVisibleCount) {
            currentList.size
        } else {
            maxVisibleCount
        }
    }
}
