/*
 * Renders the communities section of search results in the same way as the other preview holders.
 * bind casts the preview, fills the header, counter and see-all label, then bindCommunities
 * inflates one fresh view per community with its cover, group title and title. Clicks go to
 * onEvent as ItemClickAction values carrying this holder's adapter position, and for a community
 * also its index and ID.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View

import app.search.ItemClickAction
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.CommunityItemBinding

import com.evrinex.core.community.model.Community
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage

import com.yanbal.android.maya.pe.R

class CommunityPreviewViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit,
) : SearchPreviewViewHolder(itemView) {
    private val binding = CategoryHeaderBinding.bind(itemView)

    private fun bindCommunities(preview: SearchResultPreview.SearchResultCommunityPreview) = with(binding.resultsParent) {
        // Clearing first keeps a recycled holder from showing the previous result's communities
        // alongside the new ones.
        removeAllViews()
        preview.items.forEachIndexed { index, community ->
            val communityItem =
                CommunityItemBinding.inflate(LayoutInflater.from(itemView.context), binding.resultsParent, false)
            loadImage(
                community.avatar,
                communityItem.communityCover,
                communityItem.communityCover.layoutParams.width,
                communityItem.communityCover.layoutParams.height
            )
            // When a community has no group, the group title is left as the freshly inflated
            // layout defines it.
            community.communityGroup?.let { group ->
                communityItem.groupTitle.text = group.title
            }

            communityItem.title.text = community.title

            communityItem.root.setOnClickListener { onCommunityClicked(index, community, it) }

            binding.resultsParent.addView(communityItem.root)
        }
    }

    private fun onCommunityClicked(index: Int, community: Community, view: View) {
        // Only the community's ID leaves the holder, not the whole object, and the position is
        // read at click time.
        onEvent(ItemClickAction.OnCommunityClick(adapterPosition, index, community.id))
    }

    private fun onSeeAllClicked(view: View) {
        onEvent(ItemClickAction.OnSeeAllClicked(adapterPosition))
    }

    override fun bind(result: SearchResultPreview) {
        // The unchecked cast throws for any other preview type.
        val preview = result as SearchResultPreview.SearchResultCommunityPreview
        val itemsCount = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.label_communities, -1)
        binding.counter.text = itemsCount

        binding.seeAllLabel.setTranslatedText(R.string.button_see_all, -1)
        binding.seeAllLabel.setTextColor(seeAllColor)
        binding.seeAllLabel.setOnClickListener { onSeeAllClicked(it) }

        bindCommunities(preview)
    }
}
