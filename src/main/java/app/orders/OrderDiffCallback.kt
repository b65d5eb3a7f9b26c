/*
 * Tells DiffUtil how to match order history rows between list updates.
 */
package app.orders

import androidx.recyclerview.widget.DiffUtil
import orderhistory.OrderHistoryItem

class OrderDiffCallback : DiffUtil.ItemCallback<OrderHistoryItem>() {
    override fun areItemsTheSame(
        oldItem: OrderHistoryItem,
        newItem: OrderHistoryItem
    ): Boolean {
        // Loader rows never match any row, so each update swaps them out; other rows match only
        // when equal as a whole.
        return if (oldItem.isLoader) false else oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: OrderHistoryItem,
        newItem: OrderHistoryItem
    ): Boolean {
        return oldItem.order?.orderNumber == newItem.order?.orderNumber
    }

    override fun getChangePayload(oldItem: OrderHistoryItem, newItem: OrderHistoryItem): Any {
        return newItem
    }
}
