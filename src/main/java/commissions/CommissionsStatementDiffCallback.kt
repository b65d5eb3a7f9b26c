/*
 * Lets RecyclerView's DiffUtil match commission statements by file name and spot changed content
 * through equals.
 */
package commissions

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.widget.model.CommissionsStatement

class CommissionsStatementDiffCallback : DiffUtil.ItemCallback<CommissionsStatement>() {
    override fun areContentsTheSame(oldItem: CommissionsStatement, newItem: CommissionsStatement): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CommissionsStatement, newItem: CommissionsStatement): Boolean {
        // Statements with the same file name count as the same row, even if their other fields
        // differ.
        return oldItem.fileName == newItem.fileName
    }
}
