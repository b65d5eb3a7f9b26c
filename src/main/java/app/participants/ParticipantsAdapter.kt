/*
 * Shows a paged participant list of profile rows and a loader row, diffed by
 * ParticipantItemDiffCallback. getItemViewType maps each item to a ViewType ordinal,
 * onCreateViewHolder turns that ordinal back into a holder, and onBindViewHolder dispatches on the
 * holder class, so these three must change together. The loader row's holder gets a lambda that
 * calls onNextPageListener. Tapping a profile row opens ProfileScreen only if the permissions
 * manager allows reading other profiles.
 */
package app.participants

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.loadmore.LoadMoreViewHolder
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.UserHeaderBinding
import org.koin.java.KoinJavaComponent.inject

class ParticipantsAdapter(
    private val onNextPageListener: () -> Unit,
) : ListAdapter<ParticipantItem, RecyclerView.ViewHolder>(ParticipantItemDiffCallback()) {

    /**
     * The ordinal is the RecyclerView view type int, and both directions of the mapping use the
     * ordinal.
     */
    enum class ViewType {
        PROFILE,
        LOADER,
    }

    /**
     * Resolved from Koin lazily, on the first profile tap that reads it.
     */
    private val permissions: PermissionsManager by inject(PermissionsManager::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal from getItemViewType, for example 1 for LOADER. An int outside
        // the enum range would throw on the array index.
        return when (ViewType.values()[viewType]) {
            ViewType.PROFILE -> {
                val viewUserChecked = inflater.inflate(R.layout.item_participant, parent, false)
                ParticipantViewHolder(viewUserChecked)
            }

            ViewType.LOADER -> {
                val shimmerView =
                    inflater.inflate(R.layout.include_item_participant_shimmer, parent, false)
                // The lambda forwards to onNextPageListener; when it runs is decided inside
                // LoadMoreViewHolder.
                LoadMoreViewHolder(shimmerView) { onNextPageListener() }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ParticipantItem.ParticipantProfile -> ViewType.PROFILE.ordinal
        is ParticipantItem.LoaderItem -> ViewType.LOADER.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because ParticipantViewHolder is created only for the PROFILE type, which
        // getItemViewType gives only to ParticipantProfile items.
        when (val viewHolder = holder) {
            is ParticipantViewHolder -> viewHolder.bind(getItem(position) as ParticipantItem.ParticipantProfile)
            is LoadMoreViewHolder -> viewHolder.loadMore()
        }
    }

    internal inner class ParticipantViewHolder(itemView: View) : BaseParticipantViewHolder(itemView) {
        private val binding = UserHeaderBinding.bind(itemView)

        fun bind(participant: ParticipantItem.ParticipantProfile) {
            // Visibility is set on every bind in both directions, because a recycled holder still
            // carries the previous row's state.
            binding.headerRoot.visibility =
                if (participant.profile.isHeaderEnabled) View.VISIBLE else View.GONE
            if (participant.profile.isHeaderEnabled) {
                binding.headerTitle.setTranslatedText(R.string.label_users, -1)
            }
            // The requested image size is the avatar's declared layout width and height.
            loadImage(
                participant.profile.avatar,
                binding.avatar,
                binding.avatar.layoutParams.width,
                binding.avatar.layoutParams.height
            )
            binding.userName.text = participant.profile.fullName
            itemView.setOnClickListener {
                // Permission is checked at tap time, not bind time, so a changed permission
                // applies without rebinding.
                if (permissions.canReadOtherProfile()) {
                    itemView.context.startActivity(
                        Intent(itemView.context, ProfileScreen::class.java).apply {
                            putExtra("user_id_extra", participant.profile.id)
                        }
                    )
                }
            }
        }

    }
}
