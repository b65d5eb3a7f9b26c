package app.ui.filter

import androidx.recyclerview.widget.DiffUtil
import filters.state.FilterItem

/**
 * DiffUtil callback for efficiently updating FilterItem lists.
 *
 * Compares FilterItem instances to determine:
 * - Whether two items represent the same entity (label check)
 * - Whether two items have the same content (equality check)
 * - What specific changes occurred for partial updates (payloads)
 */
class TranslationDiffCallback : DiffUtil.ItemCallback<FilterItem>() {

    /**
     * Determines whether two FilterItem objects represent the same item.
     *
     * Items are the same if their labels are identical.
     *
     * @param oldItem The FilterItem in the old list
     * @param newItem The FilterItem in the new list
     * @return True if labels are identical, false otherwise
     */
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        // Items with equal labels count as the same row, so duplicate labels are matched to each
        // other.
        return oldItem.label == newItem.label
    }

    /**
     * Determines whether the content of two FilterItem objects is the same.
     *
     * Uses data class equality.
     *
     * @param oldItem The FilterItem in the old list
     * @param newItem The FilterItem in the new list
     * @return True if items are equal, false otherwise
     */
    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem): Boolean {
        // Equality covers isSelected, so a selection change counts as a content change and leads
        // to getChangePayload.
        return oldItem == newItem
    }

    /**
     * Creates a payload to indicate what changed for efficient partial updates.
     *
     * If the selection state changed, returns the KEY_UPDATE_CHECK payload,
     * which tells the adapter to only update the checkbox visual state.
     * Otherwise returns null (no payload), indicating a full rebind is needed.
     *
     * @param oldItem The FilterItem in the old list
     * @param newItem The FilterItem in the new list
     * @return KEY_UPDATE_CHECK if selection changed, null otherwise
     */
    override fun getChangePayload(oldItem: FilterItem, newItem: FilterItem): Any? {
        // This string must equal the one FilterAdapter checks for a partial bind.
        return if (oldItem.isSelected != newItem.isSelected ) {
            "KEY_UPDATE_CHECK"
        } else {
            // No payload makes the adapter run the full bind.
            null
        }
    }

    companion object

}
