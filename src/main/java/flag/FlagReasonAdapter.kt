/*
 * Lists flag reasons and reports each tap as an adapter position. Full binds and payload binds
 * both call bindFlagReason with the current item at that position. A payload bind takes this path
 * only when its first payload is a FlagReason.
 */
package flag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.flags.FlagReasonViewHolder
import com.evrinex.core.flag.model.FlagReason
import com.yanbal.android.maya.pe.R
import flag.diff.FlagReasonDiffCallback

internal class FlagReasonAdapter(val onClick: (position: Int) -> Unit) :
    ListAdapter<FlagReason, FlagReasonViewHolder>(FlagReasonDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagReasonViewHolder {
        val itemFlowReason =
            LayoutInflater.from(parent.context).inflate(R.layout.item_flag_reason, parent, false)
        return FlagReasonViewHolder(itemFlowReason)
    }

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int) {
        // The lambda captures this bind's position, so an item that moves without a rebind reports
        // its old index.
        holder.bindFlagReason(currentList[position]) { onClick(position) }
    }

    override fun onBindViewHolder(
        holder: FlagReasonViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other first payload, including none, falls to super. Per RecyclerView, super then
        // calls the two-argument onBindViewHolder.
        when (payloads.firstOrNull()) {
            is FlagReason -> holder.bindFlagReason(currentList[position]) { onClick(position) }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

}
