/*
 * Diffs headcount rows: rows with the same id are the same user, and a row is rebound only when
 * equals reports a change.
 */
package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.HeadcountUser

class HeadcountDiffCallback : DiffUtil.ItemCallback<HeadcountUser>() {

    override fun areContentsTheSame(oldItem: HeadcountUser, newItem: HeadcountUser): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: HeadcountUser, newItem: HeadcountUser): Boolean {
        return oldItem.id == newItem.id
    }
}
