/*
 * Binds a folder row: cover background, title, optional menu button, and a tap that opens
 * ViewFolderScreen through onDigitalItemClicked.
 */
package app.torvovia.adapter

import android.view.View
import app.torvovia.view.CoverImageLoader
import app.ui.setClickListener
import app.ui.binding.FolderItemBinding
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import share.DLItemUIModel
import viewholder.ItemViewHolder

class FolderItemViewHolder(
    itemView: View,
    private val resources: CoverImageLoader,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : ItemViewHolder(itemView) {

    private val binding = FolderItemBinding.bind(itemView)

    override fun bind(item: DLItemUIModel) {
        super.bind(item)
        val coverImage = item.coverImage
        if (coverImage != null) {
            // Unlike file rows, folders use showCover with no resource id and draw into the
            // background view.
            resources.showCover(coverImage, binding.folderBackground)
        } else {
            // Clearing the drawable keeps a folder bound earlier to this view from leaving its
            // cover behind.
            binding.folderBackground.setImageDrawable(null)
        }
        binding.title.text = item.torvoViaItem.name
        binding.iconMenuMore.visibility = if (item.isIconMenuMoreVisible) View.VISIBLE else View.GONE
        // Code 1 marks a folder menu tap, while file rows send 2.
        binding.iconMenuMore.setClickListener { onMenuClick.invoke(item.torvoViaItem, 1) }
        binding.root.setClickListener { onDigitalItemClicked.invoke(item.torvoViaItem, ViewFolderScreen::class.java) }
    }
}
