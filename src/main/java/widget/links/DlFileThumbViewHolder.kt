/*
 * Binds a file item to a row with a title and thumbnail cover, and opens that file's page on tap.
 * bindItem writes the title, loads or clears the cover, and attaches a listener that captures the
 * item.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.ui.DeepLinkHandler
import app.ui2.resolveUrl
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import databinding.DlFileThumbBinding

class DlFileThumbViewHolder(
    itemView: View,
    private val linkingUtil: DeepLinkHandler,
    private val baseUrl: String,
    private val resources: CoverImageLoader
) : RecyclerView.ViewHolder(itemView) {

    private val binding = DlFileThumbBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemDL, view: View) {
        // Base B, trigger T and id 7 give BT/7, because nothing is inserted between the base and
        // the trigger.
        linkingUtil.handleUrl("$baseUrl${itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}")
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemDL) {
        binding.title.text = item.dlItem.name ?: ""

        val coverImage = item.dlItem.coverImage
        if (coverImage != null) {
            resources.loadCover(coverImage.resolveUrl(baseUrl), binding.icon)
        } else {
            // Without cancelling, a pending load for the previous item could still land in this
            // recycled row.
            Picasso.get().cancelRequest(binding.icon)
            binding.icon.setImageDrawable(null)
        }

        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
