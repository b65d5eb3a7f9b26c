/*
 * Renders the help-and-resources category of search results. bind casts the preview to the FAQ
 * subtype, fills the shared header with a title, the countPrefix()-plus-total counter and a
 * see-all link, then calls bindItems to replace the row list. Each FAQ row shows only its title.
 * When tapped, a row sends the FAQ item itself, with its category and row index, through onEvent.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View
import app.search.ItemClickAction
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.FaqItemBinding
import com.evrinex.core.search.model.SearchResultPreview
import com.yanbal.android.maya.pe.R

class FaqPreviewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : SearchPreviewViewHolder(itemView) {

    private val binding = CategoryHeaderBinding.bind(itemView)

    private fun bindItems(preview: SearchResultPreview.SearchResultFAQPreview) {
        // Removing old rows first stops repeated binds on a reused holder from appending
        // duplicates.
        binding.resultsParent.removeAllViews()
        // Rows are inflated with resultsParent as the parent but are not attached, so they get its
        // layout params and are added once, at the end of the block.
        preview.items.forEachIndexed { index, item ->
            val itemBinding = FaqItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.resultsParent,
                false
            )
            with(itemBinding) {
                title.text = item.title
                root.setOnClickListener {
                    onEvent(
                        ItemClickAction.OnFaqItemClick(
                            categoryIndex = categoryIndex(),
                            itemIndex = index,
                            faq = item
                        )
                    )
                }
                binding.resultsParent.addView(root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // The cast fails with ClassCastException if a different preview type reaches this holder.
        val preview = result as SearchResultPreview.SearchResultFAQPreview
        val count = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.title_navigation_help_and_resources, -1)
        binding.counter.text = count
        binding.seeAllLabel.setTranslatedText(R.string.button_see_all, -1)
        binding.seeAllLabel.setTextColor(accentColor())
        // See-all reports only the category index, which is read from the base class when the
        // label is tapped.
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
