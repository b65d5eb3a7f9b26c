/*
 * Binds a folder item to a row with a title and a background image, and opens the folder's page on
 * tap through the folder trigger resource.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.ui.DeepLinkHandler
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.yanbal.android.maya.pe.R
import databinding.DlFolderBinding

class DlFolderViewHolder(
    itemView: View,
    private val linkingUtil: DeepLinkHandler,
    private val baseUrl: String,
    private val resources: CoverImageLoader
) : RecyclerView.ViewHolder(itemView) {

    private val binding = DlFolderBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemDL, view: View) {
        // Base B, trigger T and id 7 give BT/7, with no separator added before the trigger.
        linkingUtil.handleUrl("$baseUrl${itemView.context.getString(R.string.dl_folder_page_trigger)}/${item.dlItem.id}")
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemDL) {
        binding.title.text = item.dlItem.name ?: ""

        // The file URL is preferred over the cover image, and an empty string is used when both
        // are null.
        val url = item.dlItem.file?.url ?: item.dlItem.coverImage ?: ""
        resources.showCover(url, binding.folderBackground)

        // The listener is replaced on each bind, so a recycled row's tap refers to the current
        // item.
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
