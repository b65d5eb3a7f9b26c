/*
 * Fills a search-results category card with document rows: bind casts the preview, fills the
 * shared header and see-all link, and bindItems rebuilds the rows. Each row shows the item's name
 * and a cover image. Folders go straight to showCover. Other files are first sorted into a numeric
 * type by ExtensionClassifier, and that type decides whether the video overlay is shown, which URL
 * serves as the cover, and how loadCover draws it. A tap sends the whole item with its category
 * and row index through onEvent.
 */
package search.holders

import android.view.LayoutInflater
import android.view.View
import app.torvovia.view.CoverImageLoader
import app.search.ItemClickAction
import app.ui.ExtensionClassifier
import app.ui.binding.CategoryHeaderBinding
import app.ui.binding.TorvoViaItemBinding
import app.ui2.resolveUrl
import com.evrinex.core.search.model.SearchResultPreview
import com.yanbal.android.maya.pe.R
import org.koin.core.component.inject

class DocumentPreviewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit,
) : SearchPreviewViewHolder(itemView) {

    private val binding = CategoryHeaderBinding.bind(itemView)

    /**
     * Resolved lazily through Koin on first access, which happens during the first row bind that
     * needs a cover.
     */
    private val imageLoader: CoverImageLoader by inject()

    private fun bindItems(preview: SearchResultPreview.SearchResultDocumentsPreview) {
        binding.resultsParent.removeAllViews()
        preview.items.forEachIndexed { index, item ->
            val itemBinding = TorvoViaItemBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.resultsParent,
                false
            )
            with(itemBinding) {
                name.text = item.name

                // Folders skip classification: the overlay is hidden, and showCover gets the file
                // URL, or else the cover image, or else an empty string.
                if (item.isFolder) {
                    this.videoOverlay.visibility = View.GONE
                    val url = item.file?.url ?: item.coverImage ?: ""
                    imageLoader.showCover(url, this.itemImage)
                } else {
                    //fetch filetype from data
                    val url = item.file?.url ?: "default"
                    val type = ExtensionClassifier.classify(url)

                    // the play icon is shown only for type -200
                    this.videoOverlay.visibility =
                        if (type == -200) View.VISIBLE else View.GONE

                    // the file itself is used as cover only for type -100
                    val originalUrl = if (type == -100) {
                        // For this type the file URL is preferred and the cover image is the
                        // fallback; every other type uses only coverImage.
                        item.file?.url ?: item.coverImage
                    } else {
                        item.coverImage
                    }

                    //correct url
                    val imgUrl =
                        originalUrl?.resolveUrl(
                            "https://portal.example/"
                        )
                    // With no URL, no cover is loaded. Because the row was just inflated, its
                    // image view keeps the layout's default instead of another row's picture.
                    if (imgUrl != null) {
                        imageLoader.loadCover(imgUrl, this.itemImage, type)
                    }
                }
                // The event carries the whole item, not just an id. categoryIndex() is read at tap
                // time, and index is fixed at bind time.
                root.setOnClickListener {
                    onEvent(
                        ItemClickAction.OnDLItemClick(
                            categoryIndex = categoryIndex(),
                            itemIndex = index,
                            dlItem = item
                        )
                    )
                }
                binding.resultsParent.addView(root)
            }
        }
    }

    override fun bind(result: SearchResultPreview) {
        // Throws ClassCastException for any other preview subtype.
        val preview = result as SearchResultPreview.SearchResultDocumentsPreview
        val count = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.label_documents, -1)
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
