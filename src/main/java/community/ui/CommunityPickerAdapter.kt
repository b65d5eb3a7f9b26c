package community.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.ui.CommunityCheckViewHolder
import com.evrinex.core.community.model.Community
import com.yanbal.android.maya.pe.R
import community.diff.CommunityDiffCallback

internal class CommunityPickerAdapter(
    var onClick: (Int) -> Unit,
) : ListAdapter<Community, CommunityCheckViewHolder>(CommunityDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityCheckViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_community_picker, parent, false)
        return CommunityCheckViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityCheckViewHolder, position: Int) {
        val item = currentList[position]
        // onClick receives the row's current adapter position, read at click time.
        holder.bindCommunity(item) {
            holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) onClick(it) }
        }
    }

    override fun onBindViewHolder(
        holder: CommunityCheckViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the latest payload is checked. A Community payload rebinds that row with it, and
        // anything else does a full bind.
        val data = payloads.lastOrNull()
        if (data is Community) {
            holder.bindCommunity(data) {
                holder.adapterPosition.let { if (it != RecyclerView.NO_POSITION) onClick(it) }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
