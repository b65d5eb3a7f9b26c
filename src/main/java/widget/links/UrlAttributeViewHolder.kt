/*
 * Binds a URL-attribute link to a row with a title and an icon. On tap, it forwards the data
 * attribute, open mode and authorization flag to the callback given at construction.
 */
package widget.links

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.navigation.model.OpenIn
import com.evrinex.core.widget.model.WidgetLinksItemList
import com.evrinex.evrinex.core.common.utils.loadImage
import databinding.UrlAttributeBinding

class UrlAttributeViewHolder(
    itemView: View,
    private val onItemClick: (String, OpenIn, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = UrlAttributeBinding.bind(itemView)

    private fun onItemClicked(item: WidgetLinksItemList.WidgetLinksItemURLAttribute, view: View) {
        // A null data attribute is sent as an empty string.
        onItemClick(item.dataAttribute ?: "", item.openIn, item.requireAuthorization)
    }

    fun bindItem(item: WidgetLinksItemList.WidgetLinksItemURLAttribute) {
        binding.title.text = item.linkTitle
        // The width and height are the icon's declared layout param values, read at bind time.
        loadImage(
            item.icon,
            binding.icon,
            binding.icon.layoutParams.width,
            binding.icon.layoutParams.height
        )
        binding.root.setOnClickListener { view -> onItemClicked(item, view) }
    }
}
