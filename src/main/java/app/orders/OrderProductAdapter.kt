/*
 * Shows order products as RecyclerView rows. Each row gets an image, an uppercase SKU line, name,
 * price and a quantity-and-points line. OrderProductDiffCallback hands the new product over as a
 * change payload, and the payload overload of onBindViewHolder then rebinds the row with it.
 */
package app.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OrderProductBinding
import app.ui.dp
import app.ui.listeners.ImageLoadCallbacks
import app.ui.setCornerRadius
import com.evrinex.core.orders.model.OrderProduct
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.yanbal.android.maya.pe.R
import java.util.Locale

class OrderProductAdapter : ListAdapter<OrderProduct, OrderProductAdapter.ProductViewHolder>(OrderProductDiffCallback()) {

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = OrderProductBinding.bind(itemView)
        /**
         * Read from the item's context on the first bind and then kept for the life of this
         * holder.
         */
        private val separator: String by lazy { itemView.context.getString(R.string.point_separator) }

        init {
            // Set once when the holder is created, because holders are reused across positions.
            binding.ivIcon.setCornerRadius(4.dp())
            binding.ivDefaultIcon.setCornerRadius(4.dp())
        }

        fun bindProduct(orderProduct: OrderProduct): TranslatableCompatTextView = with(binding) {
            // Requests the image at ivIcon's current laid-out size, which is 0 before the first
            // layout pass.
            loadResizedImageWithCallback(orderProduct.productImageUrl, binding.ivIcon,
                binding.ivIcon.width, binding.ivIcon.height,
                object : ImageLoadCallbacks {
                    // Both callbacks set both views, so a recycled holder never keeps the other
                    // row's fallback or image state.
                    override fun onError(e: Exception?) {
                        ivIcon.visibility = View.GONE
                        ivDefaultIcon.visibility = View.VISIBLE
                    }

                    override fun onSuccess() {
                        ivIcon.visibility = View.VISIBLE
                        ivDefaultIcon.visibility = View.GONE
                    }
                })
            tvSku.setTranslatedText(R.string.company_mel_widget_sku, -1)
            tvSku.append(" " + orderProduct.sku)
            // The label, a space and the SKU are uppercased together with Locale.ROOT, so "Sku
            // ab12" becomes "SKU AB12" whatever the device locale.
            tvSku.text = tvSku.text?.toString()?.uppercase(Locale.ROOT)

            tvProductName.text = orderProduct.productName
            tvPrice.text = orderProduct.price
            tvQuantity.setTranslatedText(R.string.company_mel_widget_qty, -1)
            // With quantity 2 and points 15 this reads "<qty label> 2<separator>15 ", followed by
            // the translated points label, which is passed the points count.
            tvQuantity.append(" " + orderProduct.quantity + separator + orderProduct.points + " ")
            tvQuantity.appendTranslated(R.string.label_points_plural, orderProduct.points)
            tvQuantity
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bindProduct(getItem(position))
    }

    /**
     * Uses the first payload when it is an OrderProduct; with no payloads or another type, super
     * falls back to the full two-argument bind.
     */
    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (payloads.firstOrNull() as? OrderProduct)?.let {
            holder.bindProduct(it)
        } ?: super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // Parent is passed for layout params but not attached, because RecyclerView adds the view
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_product, parent, false)
        return ProductViewHolder(view)
    }
}
