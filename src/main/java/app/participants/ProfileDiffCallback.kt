package app.participants

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.profile.refactor.Profile

class ProfileDiffCallback : DiffUtil.ItemCallback<Profile>() {
    override fun areItemsTheSame(oldItem: Profile, newItem: Profile): Boolean =
        oldItem.id == newItem.id

    /**
     * Whole profiles are compared, so a changed name or avatar under the same id is rebound by the
     * diff.
     */
    override fun areContentsTheSame(oldItem: Profile, newItem: Profile): Boolean =
        oldItem == newItem

}
