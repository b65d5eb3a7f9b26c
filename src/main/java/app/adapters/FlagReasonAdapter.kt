/*
 * Shows Reason items as title rows; tapping a row converts that item with toEvent and passes the
 * result to the callback given at construction. ReasonDiffCallback diffs submitted lists by key,
 * so only changed rows rebind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressTitleBinding
import com.yanbal.android.maya.pe.R
import app.ui.setOnClick

class FlagReasonAdapter(
    private val event: (FlagEvent) -> Unit,
) : ListAdapter<Reason, FlagReasonAdapter.FlagReasonViewHolder>(ReasonDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlagReasonViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_flag_reason, parent, false)

        return FlagReasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: FlagReasonViewHolder, position: Int) {
        holder.bind(getItem(position), event)
    }

    class FlagReasonViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ProgressTitleBinding.bind(itemView)

        fun bind(
            item: Reason,
            event: (FlagEvent) -> Unit
        ) {
            binding.titleText.setText(item.label())
            // The listener is replaced on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.root.setOnClick { event(item.toEvent()) }
        }
    }
}
