/*
 * Tells DiffUtil when order product rows are the same item and when their shown content changed.
 */
package app.orders

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.orders.model.OrderProduct

class OrderProductDiffCallback : DiffUtil.ItemCallback<OrderProduct>() {

    override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct): Boolean {
        return oldItem.productName == newItem.productName
                && oldItem.price == newItem.price
    }

    /**
     * The new product is the payload, which OrderProductAdapter binds directly.
     */
    override fun getChangePayload(oldItem: OrderProduct, newItem: OrderProduct): Any {
        return newItem
    }
}
