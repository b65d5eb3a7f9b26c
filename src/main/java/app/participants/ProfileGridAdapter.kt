/*
 * Shows profiles as square avatar cells whose side comes from the sizeRes dimension resource. Each
 * bind resizes the avatar, loads the image at that size, and routes taps to onClick with the bound
 * profile. ProfileDiffCallback decides which cells rebind when a new list is submitted.
 */
package app.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.setClickListener
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import databinding.ParticipantGridBinding

class ProfileGridAdapter(
    private val sizeRes: Int,
    private val onClick: (Profile) -> Unit
) : ListAdapter<Profile, ProfileGridAdapter.ProfileGridViewHolder>(ProfileDiffCallback()) {

    override fun onBindViewHolder(holder: ProfileGridViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileGridViewHolder = ProfileGridViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_participant_grid, parent, false)
    )

    inner class ProfileGridViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        // Resolved once per holder on first bind. getDimension returns pixels as a float and toInt
        // truncates, so 47.6 becomes 47.
        private val size by lazy {
            itemView.context.resources.getDimension(sizeRes).toInt()
        }

        private val binding = ParticipantGridBinding.bind(itemView)

        fun bind(item: Profile) {
            // Layout params are set before the load, so the view size and the requested image size
            // agree.
            binding.avatar.updateLayoutParams {
                width = size
                height = size
            }
            loadImage(item.avatar, binding.avatar, size, size)
            // The lambda captures the profile from this bind call.
            binding.avatar.setClickListener { onClick(item) }
        }
    }
}
