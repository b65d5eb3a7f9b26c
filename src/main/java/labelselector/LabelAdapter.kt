/*
 * Shows each label selection as a checkable chip in a RecyclerView, with diffing done by
 * LabelDiffCallback. Each bind sets the chip's title and checked state and forwards only user-made
 * check changes to the constructor callback, together with the item bound at that moment.
 */
package labelselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.Layout
import com.evrinex.torvefen.uicomponents.TorveFenChip
import app.contacts.model.LabelSelection

class LabelAdapter(
    private val onLabelClicked: (selection: LabelSelection, isChecked: Boolean) -> Unit
) :
    ListAdapter<LabelSelection, LabelAdapter.LabelViewHolder>(LabelDiffCallback()) {

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val chip = LayoutInflater.from(parent.context)
            .inflate(Layout.item_contact_label_filter, parent, false) as TorveFenChip

        // Every chip comes from the same layout, so each gets a generated id instead of sharing
        // one.
        chip.id = View.generateViewId()

        return LabelViewHolder(chip)
    }

    inner class LabelViewHolder(private val chip: TorveFenChip) :
        RecyclerView.ViewHolder(chip) {

        fun bind(item: LabelSelection) {
            chip.text = item.contactLabel.title
            chip.isChecked = item.isSelected
            // Setting isChecked above can still fire the listener from an earlier bind, and the
            // isPressed check filters that out; replacing the listener makes a recycled chip
            // report the item it now shows.
            chip.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only user taps count, not programmatic check changes
                if (buttonView.isPressed) {
                    onLabelClicked(item, isChecked)
                }
            }
        }
    }
}
