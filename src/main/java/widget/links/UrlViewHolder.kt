/*
 * Binds a URL link to a row with an icon and a title. On tap, it forwards the link URL, open mode
 * and authorization flag to the callback given at construction.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import app.ui.binding.IconTitleItemBinding

class UrlViewHolder(
    itemView: View,
    private val onItemClick: (String, OpenIn, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = IconTitleItemBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemURL, view: View) {
        // A null link URL reaches the callback as an empty string.
        onItemClick(item.linkUrl ?: "", item.openIn, item.requireAuthorization)
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemURL) {
        binding.title.text = item.linkTitle

        // The target size is read from the icon's declared layout params on each bind.
        loadImage(
            item.icon,
            binding.icon,
            binding.icon.layoutParams.width,
            binding.icon.layoutParams.height
        )
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
