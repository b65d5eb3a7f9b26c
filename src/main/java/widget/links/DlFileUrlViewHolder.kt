/*
 * Binds a file item to a row with an icon and a title, and opens the file's page on tap. bindItem
 * classifies the file URL, picks the image source from that result, clears the previous image,
 * then loads the new one with the classification.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.view.CoverImageLoader
import app.ui.DeepLinkHandler
import app.ui.ExtensionClassifier
import app.ui2.resolveUrl
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import app.ui.binding.IconTitleBinding

class DlFileUrlViewHolder(
    itemView: View,
    private val linkingUtil: DeepLinkHandler,
    private val baseUrl: String,
    private val resources: CoverImageLoader
) : RecyclerView.ViewHolder(itemView) {

    private val binding = IconTitleBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemDL, view: View) {
        linkingUtil.handleUrl("$baseUrl${itemView.context.getString(R.string.dl_file_page_trigger)}/${item.dlItem.id}")
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemDL) {
        // If there is no file URL, the literal "default" is classified instead, and that result is
        // still passed to loadCover along with the cover image.
        val url = item.dlItem.file?.url ?: "default"
        val ext = ExtensionClassifier.classify(url)
        binding.title.text = item.dlItem.name ?: ""

        // The file's own URL is shown only for type -100, otherwise the cover image
        val fileUrl = item.dlItem.file?.url
        val link = if (fileUrl != null) {
            if (ext == -100) fileUrl else item.dlItem.coverImage
        } else {
            item.dlItem.coverImage
        }

        // Clearing runs for every item, so a recycled row shows nothing when the new link is null
        // or does not resolve.
        Picasso.get().cancelRequest(binding.icon)
        binding.icon.setImageDrawable(null)
        if (link != null) {
            val resolvedLink = link.resolveUrl(baseUrl)
            if (resolvedLink != null) resources.loadCover(resolvedLink, binding.icon, ext)
        }

        // The listener is replaced on each bind, so a tap always uses the item bound last.
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
