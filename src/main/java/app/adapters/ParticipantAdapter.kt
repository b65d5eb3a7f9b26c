/*
 * Lists leaderboard participants and opens a participant's profile when one is tapped. Each row's
 * view holder gets this adapter as its click listener and reports a position back to
 * onParticipantClick, which reads the participant at that position from the current list. Rows are
 * matched by id, and content changes are detected by equality.
 */
package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.widget.holders.ParticipantViewHolder
import listeners.ParticipantClickListener
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R

class ParticipantAdapter(private var context: Context) :
    ListAdapter<Participant, ParticipantViewHolder>(ParticipantDiffCallback()),
    ParticipantClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false)
        return ParticipantViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = getItem(position) ?: return
        holder.bind(participant, itemCount)
    }

    /**
     * The position must still be valid in the current list, as it is not range-checked before
     * getItem.
     */
    override fun onParticipantClick(position: Int) {
        val intent = Intent(context, ProfileScreen::class.java).apply {
            putExtra("user_id_extra", getItem(position)?.id)
            // The flag is needed when the stored context is not an Activity, since starting an
            // activity from such a context without it fails.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private class ParticipantDiffCallback : DiffUtil.ItemCallback<Participant>() {
        /**
         * Items are matched by id; contents are compared by equality.
         */
        override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean {
            return oldItem == newItem
        }
    }
}
