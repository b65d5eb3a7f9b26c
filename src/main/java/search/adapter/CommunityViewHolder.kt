/*
 * Binds a community to a search result row: the avatar is loaded at the image view's layout size,
 * the group title fills the label when there is a group, and the community title is shown. Taps
 * report the row position and community id through onEvent.
 */
package search.adapter

import android.view.View
import app.search.ItemClickAction
import app.ui.binding.CommunityItemBinding
import com.evrinex.core.community.model.Community
import com.evrinex.evrinex.core.common.utils.loadImage

class CommunityViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : BaseViewHolder(itemView) {

    private val binding = CommunityItemBinding.bind(itemView)

    fun bind(community: Community) = binding.run {
        loadImage(community.avatar, ivBackground, ivBackground.layoutParams.width, ivBackground.layoutParams.height)

        // The label is set when a group exists; otherwise it is cleared.
        community.communityGroup?.let {
            communityLabel.text = it.title
        } ?: run { communityLabel.text = null }
        communityText.text = community.title

        itemContainer.setOnClickListener {
            // Read when tapped, so this can be RecyclerView.NO_POSITION if the row is no longer
            // bound.
            onEvent(ItemClickAction.OnCommunityClick(itemIndex = getBindingAdapterPosition(), communityId = community.id))
        }
    }
}
