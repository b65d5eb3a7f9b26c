/*
 * Binds a URL link to a row with a title and an icon. On tap, it forwards the link URL, open mode
 * and authorization flag to the callback given at construction.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import app.ui.binding.ItemLinkWidgetUrlListBinding

class UrlIconViewHolder(
    itemView: View,
    private val onItemClick: (String, OpenIn, Boolean) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {
    private val binding = ItemLinkWidgetUrlListBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemURL, view: View) {
        // A null link URL is sent as an empty string.
        onItemClick(item.linkUrl ?: "", item.openIn, item.requireAuthorization)
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemURL) {
        binding.title.text = item.linkTitle
        // The width and height are the icon's declared layout param values, not its measured size.
        loadImage(
            item.icon,
            binding.icon,
            binding.icon.layoutParams.width,
            binding.icon.layoutParams.height
        )
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
