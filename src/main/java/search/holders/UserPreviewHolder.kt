/*
 * Fills a search-results category card with user rows. bind casts the preview, writes the header
 * title, the counter and a see-all link, then bindItems clears and rebuilds the rows. Each row
 * shows the user's full name and avatar. A tap sends the user's id, the category index and the row
 * position through onEvent.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View
import app.search.ItemClickAction
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.UserItemBinding
import app.ui.setOnClick
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class UserPreviewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : SearchPreviewViewHolder(itemView) {

    /**
     * Binding for the shared category header; its resultsParent holds the rows built by bindItems.
     */
    private val binding = CategoryHeaderBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultUserPreview) {
        // Clearing first keeps a rebind from leaving earlier rows under the new ones.
        binding.resultsParent.removeAllViews()
        preview.items.forEachIndexed { index, item ->
            val itemBinding = UserItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.resultsParent,
                false
            )
            with(itemBinding) {
                fullName.text = item.fullName
                // userAvatar's layout params are already set because inflation passed
                // resultsParent as the parent, so the requested image size matches the layout.
                loadImage(
                    item.avatar,
                    userAvatar,
                    userAvatar.layoutParams.width,
                    userAvatar.layoutParams.height
                )
                // Uses the setOnClick extension rather than setOnClickListener. categoryIndex() is
                // read at tap time, and index is fixed when the row is built.
                root.setOnClick {
                    onEvent(
                        ItemClickAction.OnUserClick(
                            categoryIndex = categoryIndex(),
                            itemIndex = index,
                            userId = item.id
                        )
                    )
                }
                binding.resultsParent.addView(root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // The cast throws ClassCastException if another preview subtype is bound here.
        val preview = result as SearchResultPreview.SearchResultUserPreview
        // The counter is the countPrefix() text followed directly by totalItems.
        val count = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.label_users, -1)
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
