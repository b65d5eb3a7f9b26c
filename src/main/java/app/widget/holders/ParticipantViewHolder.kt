/*
 * Binds one participant row: the full name, an avatar with an optional level-colored border, a
 * custom value that defaults to "0", and a separator hidden only on the last row. A click on the
 * row container reports the holder's current adapter position to the ParticipantClickListener
 * passed at construction.
 */
package app.widget.holders

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.DrawableColorUtils
import app.ui.binding.ParticipantItemBinding
import com.evrinex.core.leaderboards.model.Participant
import com.evrinex.evrinex.core.common.utils.loadImage
import listeners.ParticipantClickListener

class ParticipantViewHolder(itemView: View, private val clickListener: ParticipantClickListener) : RecyclerView.ViewHolder(itemView) {
    private val binding = ParticipantItemBinding.bind(itemView)

    /**
     * The listener is set again on every bind. Each call replaces the previous one, so a recycled
     * holder carries a single listener.
     */
    private fun setupClickListener() {
        binding.itemContainer.setOnClickListener {
            onItemClick(this, it)
        }
    }

    fun bind(participant: Participant, itemCount: Int) {
        binding.fullName.text = participant.fullName

        setupClickListener()

        // The border is reset to zero width and transparent before the level check. This way a
        // recycled row drops a border left by an earlier participant when the new participant has
        // no level.
        binding.avatar.setBorderWidth(0)
        binding.avatar.setBorderColor(Color.TRANSPARENT)
        participant.level.takeIf { it != null }?.let { level ->
            val color = Color.parseColor(level.color)
            binding.avatar.setBorderWidth(DrawableColorUtils.dpToPx(2))
            binding.avatar.setBorderColor(color)
        }
        loadImage(
            participant.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width,
            binding.avatar.layoutParams.height
        )
        if (participant.customWidgetValue != null) {
            binding.customValue.text = participant.customWidgetValue
        } else {
            binding.customValue.text = "0"
        }
        // With itemCount 5, the separator is hidden when getBindingAdapterPosition() is 4 and shown for 0 to 3.
        if (getBindingAdapterPosition() + 1 == itemCount) {
            // this is the last element
            binding.separator.visibility = View.INVISIBLE
        } else {
            // this is not the last element
            binding.separator.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * getBindingAdapterPosition() is read when the click happens, not when the holder was bound.
         */
        private fun onItemClick(holder: ParticipantViewHolder, v: View) {
            holder.clickListener.onParticipantClick(holder.getBindingAdapterPosition())
        }
    }
}
