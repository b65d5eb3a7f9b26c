package labelselector

import androidx.recyclerview.widget.DiffUtil
import model.LabelSelectableUI

class LabelDiffCallback : DiffUtil.ItemCallback<LabelSelectableUI>() {
    override fun areItemsTheSame(oldItem: LabelSelectableUI, newItem: LabelSelectableUI): Boolean {
        // Items match by label, so toggling isSelected counts as a content change on the same item
        // rather than a removal plus an insertion.
        return oldItem.label == newItem.label
    }

    override fun areContentsTheSame(oldItem: LabelSelectableUI, newItem: LabelSelectableUI): Boolean {
        return oldItem == newItem
    }
}
