/*
 * Binds a URL-attribute link to a row with a title and an icon. On tap, it passes the item's data
 * attribute, open mode and authorization flag to the callback supplied when the holder is created.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import databinding.UrlAttributeIconBinding

class UrlAttributeIconViewHolder(
    itemView: View,
    private val onItemClick: (String, OpenIn, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = UrlAttributeIconBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemURLAttribute, view: View) {
        // A null data attribute is sent as an empty string.
        onItemClick(item.dataAttribute ?: "", item.openIn, item.requireAuthorization)
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemURLAttribute) {
        binding.title.text = item.linkTitle
        // The size comes from the icon's declared layout params, not from its measured size.
        loadImage(
            item.icon,
            binding.icon,
            binding.icon.layoutParams.width,
            binding.icon.layoutParams.height
        )
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
