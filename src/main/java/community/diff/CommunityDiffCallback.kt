/*
 * Tells DiffUtil how to match and compare Community entries. A change payload carries the whole
 * new object, so a partial bind can use it directly.
 */
package community.diff

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.community.model.Community

class CommunityDiffCallback : DiffUtil.ItemCallback<Community>() {
    override fun areContentsTheSame(oldItem: Community, newItem: Community): Boolean {
        return oldItem == newItem
    }

    /**
     * Two entries are the same item only when both hydraId and id match, so an equal id under a
     * different hydraId counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Community, newItem: Community): Boolean {
        return oldItem.hydraId == newItem.hydraId && oldItem.id == newItem.id
    }

    override fun getChangePayload(oldItem: Community, newItem: Community): Any? {
        return newItem
    }
}
