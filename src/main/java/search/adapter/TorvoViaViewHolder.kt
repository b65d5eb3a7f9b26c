/*
 * Binds a TorvoVia item to a search result row and picks its cover. Folders hide the video overlay
 * and load the file URL, else the cover image, else an empty string, with no resolving. Other
 * items classify their file URL: the overlay shows only for type -200, and the file URL is the
 * cover only for type -100, else coverImage is used. That URL is resolved against a base before
 * loading, and nothing is loaded if either step gives null.
 */
package search.adapter

import android.view.View
import app.torvovia.view.CoverImageLoader
import app.search.ItemClickAction
import app.ui.ExtensionClassifier
import app.ui.binding.TorvoViaItemBinding
import app.ui2.resolveUrl
import com.evrinex.core.torvovia.model.TorvoViaItem

class TorvoViaViewHolder(
    itemView: View,
    private val dlResources: CoverImageLoader,
    private val onEvent: (ItemClickAction) -> Unit
) : BaseViewHolder(itemView) {

    private val binding = TorvoViaItemBinding.bind(itemView)

    fun bind(dlItem: TorvoViaItem) = binding.run {
        tvLibraryTitle.text = dlItem.name

        if (dlItem.isFolder) {
            videoOverlay.visibility = View.GONE
            val fileUrl = dlItem.file?.url
                ?: dlItem.coverImage
                ?: ""
            dlResources.loadCover(fileUrl, itemImage)
        } else {
            // With no file the classifier gets "default", and the file URL below stays null, so
            // only coverImage can be loaded.
            val itemFileUrl = dlItem.file?.url ?: "default"
            val fileType = ExtensionClassifier.getFileType(itemFileUrl)
            videoOverlay.visibility = if (fileType == -200) View.VISIBLE else View.GONE
            // The file itself serves as the cover only for type -100
            val fileUrl = dlItem.file?.url
                ?.takeIf { fileType == -100 }
                ?: dlItem.coverImage

            if (fileUrl != null) {
                // A null result here skips loading the cover for this row.
                val resolvedFileUrl = resolveUrl(fileUrl, "https://portal.example/")
                if (resolvedFileUrl != null) {
                    dlResources.loadCover(resolvedFileUrl, itemImage, fileType)
                }
            }
        }
        itemContainer.setOnClickListener {
            onEvent(ItemClickAction.OnDLItemClick(itemIndex = getBindingAdapterPosition(), dlItem = dlItem))
        }
    }
}
