/*
 * Binds a file row of a TorvoVia list: title, play badge, cover, optional menu button and click
 * routing. A row tap picks the screen class passed to onDigitalItemClicked. Rallydoc items are
 * checked first, then file names ending in .pdf, and anything else opens the generic file screen.
 */
package app.torvovia.adapter

import android.view.View
import app.torvovia.view.CoverImageLoader
import app.ui.setClickListener
import app.ui.binding.FileItemBinding
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import share.DLItemUIModel
import viewholder.ItemViewHolder

class FileItemViewHolder(
    itemView: View,
    private val resources: CoverImageLoader,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : ItemViewHolder(itemView) {
    private val binding = FileItemBinding.bind(itemView)

    override fun bind(item: DLItemUIModel) {
        super.bind(item)
        val torvoViaItem = item.torvoViaItem
        binding.title.text = torvoViaItem.name
        // -200 marks a video file
        binding.iconPlay.visibility = if (item.fileResId == -200) View.VISIBLE else View.GONE
        val coverImage = item.coverImage
        if (coverImage != null) {
            // The loader also receives fileResId, the same value that decides the play icon above.
            resources.loadCover(coverImage, binding.viewIconFile, item.fileResId)
        } else {
            // Clearing the drawable stops a view bound earlier to another item from keeping that
            // item's cover.
            binding.viewIconFile.setImageDrawable(null)
        }
        binding.iconMenuMore.visibility = if (item.isIconMenuMoreVisible) View.VISIBLE else View.GONE
        // Menu taps here send code 2, while FolderItemViewHolder sends 1 to the same kind of
        // callback.
        binding.iconMenuMore.setClickListener { onMenuClick.invoke(torvoViaItem, 2) }
        binding.root.setClickListener {
            if (torvoViaItem.isRallydoc) {
                onDigitalItemClicked.invoke(torvoViaItem, ViewIRallydocScreen::class.java)
            } else {
                when {
                    // The match ignores case, so "Report.PDF" opens the PDF screen. A missing file
                    // or file name gives null, fails the == true test and falls through to
                    // ViewFileScreen.
                    torvoViaItem.file?.fileName?.endsWith(".pdf", ignoreCase = true) == true -> {
                        onDigitalItemClicked.invoke(torvoViaItem, ViewPDFFileScreen::class.java)
                    }
                    else -> {
                        onDigitalItemClicked.invoke(torvoViaItem, ViewFileScreen::class.java)
                    }
                }
            }
        }
    }

}
