/*
 * Binds a folder item to a row with a title and a background image, and opens the folder's page on
 * tap. The click URL uses the folder trigger resource rather than the file trigger.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.ui.DeepLinkHandler
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.yanbal.android.maya.pe.R
import databinding.DlFolderCoverBinding

class DlFolderCoverViewHolder(
    itemView: View,
    private val linkingUtil: DeepLinkHandler,
    private val baseUrl: String,
    private val resources: CoverImageLoader
) : RecyclerView.ViewHolder(itemView) {

    private val binding = DlFolderCoverBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemDL, view: View) {
        // Base B, trigger T and id 7 give BT/7, with no separator added before the trigger.
        linkingUtil.handleUrl("$baseUrl${itemView.context.getString(R.string.dl_folder_page_trigger)}/${item.dlItem.id}")
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemDL) {
        binding.title.text = item.dlItem.name ?: ""

        // The source is the file URL, else the cover image, else an empty string, and showCover
        // receives it even when it is empty.
        val url = item.dlItem.file?.url ?: item.dlItem.coverImage ?: ""
        resources.showCover(url, binding.folderBackground)

        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
