/*
 * Lets DiffUtil match list rows by community id and always report loader rows as changed, which
 * makes them rebind on every list update.
 */
package community.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.community.model.CommunityItem

class CommunityItemDiffCallback : DiffUtil.ItemCallback<CommunityItem>() {
    override fun areContentsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean {
        // Returning false for loaders forces a change for them even when nothing differs.
        return if (oldItem.isLoader) {
            false
        } else {
            oldItem == newItem
        }
    }

    override fun areItemsTheSame(oldItem: CommunityItem, newItem: CommunityItem): Boolean {
        // Rows with no community, such as loaders, all compare equal here because null equals
        // null.
        return oldItem.community?.id == newItem.community?.id
    }

    override fun getChangePayload(oldItem: CommunityItem, newItem: CommunityItem): Any? {
        return newItem
    }
}
