/*
 * Fills a search-results category card with discussion rows. bind casts the generic preview, sets
 * the header title, the counter and a see-all link, then bindItems rebuilds the row list from the
 * preview's items. Each row shows the author's avatar, a line that joins the author's name with a
 * relative creation time, and the title. Row taps and see-all taps both go out through onEvent
 * together with the card's category index.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View
import app.content2.formatRelativeTime
import app.content2.parseIsoToEpochSeconds
import app.search.ItemClickAction
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.DiscussionItemBinding
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class DiscussionPreviewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : SearchPreviewViewHolder(itemView) {

    /**
     * One binding over the shared category header layout; each bind rewrites these same views
     * instead of creating a new header.
     */
    private val binding = CategoryHeaderBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultDiscussionPreview) {
        // Clears the rows from any earlier bind, so a reused holder shows only this preview's
        // items.
        binding.resultsParent.removeAllViews()
        preview.items.forEachIndexed { index, item ->
            val itemBinding = DiscussionItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.resultsParent,
                false
            )
            with(itemBinding) {
                item.author.let {
                    // The avatar is requested at the size set in userAvatar's layout params, which
                    // exist because inflation used resultsParent as the parent.
                    loadImage(
                        it?.avatar,
                        userAvatar,
                        userAvatar.layoutParams.width,
                        userAvatar.layoutParams.height
                    )
                }
                // The ISO creation timestamp is turned into epoch seconds and then formatted as
                // relative time with the locale parsed from configurations.
                val timeText = parseIsoToEpochSeconds(item.createdAt)
                    .formatRelativeTime(configurations.getParsedLocale())
                // With a full name, the line is the name, then the countPrefix() text, then the
                // time; with no author or no name, only the time text is shown.
                author.text = item.author?.fullName?.let { name ->
                    "$name ${countPrefix()} $timeText"
                } ?: timeText.toString()
                title.text = item.title
                // categoryIndex() is read when the tap happens, while index stays fixed to the
                // row's position in preview.items.
                root.setOnClickListener {
                    onEvent(
                        ItemClickAction.OnDiscussionClick(
                            categoryIndex = categoryIndex(),
                            itemIndex = index,
                            discussionId = item.id
                        )
                    )
                }
                binding.resultsParent.addView(root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // Throws ClassCastException unless this holder is handed a discussion preview.
        val preview = result as SearchResultPreview.SearchResultDiscussionPreview
        // The counter puts countPrefix() directly before totalItems, not before the size of items.
        val count = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.label_discussions, -1)
        binding.counter.text = count
        binding.seeAllLabel.setTranslatedText(R.string.button_see_all, -1)
        binding.seeAllLabel.setTextColor(accentColor())
        binding.seeAllLabel.setOnClickListener {
            onEvent(
                ItemClickAction.OnSeeAllClicked(
                    categoryIndex = categoryIndex()
                )
            )
        }
        bindItems(preview)
    }
}
