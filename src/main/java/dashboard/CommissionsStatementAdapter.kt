/*
 * Feeds CommissionsStatement lists into a RecyclerView and diffs them with
 * CommissionsStatementDiffCallback. The isDownloadable flag is fixed at construction and picks one
 * layout and view holder type for every row. Binding then gives each holder the click callback
 * that matches its type, and both callbacks default to empty lambdas.
 */
package dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import commissions.CommissionsStatementDiffCallback
import com.evrinex.core.widget.model.CommissionsStatement
import com.evrinex.evrinex.core.widget.view.viewholder.CommissionFileVH
import com.evrinex.evrinex.core.widget.view.viewholder.CommissionStatementVH
import com.yanbal.android.maya.pe.R

class CommissionsStatementAdapter(private val isDownloadable: Boolean = false, private var onItemClick: (CommissionsStatement) -> Unit = {},
                                  private var onDownloadClick: (CommissionsStatement) -> Unit = {}
):
    ListAdapter<CommissionsStatement, RecyclerView.ViewHolder>(CommissionsStatementDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so all rows of one adapter share a single holder type and never mix
        // downloadable and plain rows.
        return if (isDownloadable) CommissionFileVH(LayoutInflater.from(parent.context).inflate(
            R.layout.item_commissions_statement_downloadable, parent, false))
        else CommissionStatementVH(LayoutInflater.from(parent.context).inflate(
            R.layout.item_commissions_statement, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Download holders receive onDownloadClick and plain holders receive onItemClick, so one
        // of the two callbacks always goes unused.
        when (holder) {
            is CommissionFileVH -> holder.bind(getItem(position), onDownloadClick)
            is CommissionStatementVH -> holder.bind(getItem(position), onItemClick)
        }
    }
}
