/*
 * Renders a paged order history in a RecyclerView with two kinds of rows: order cards and a
 * trailing loader row. getItemViewType turns each item into an enum ordinal, onCreateViewHolder
 * turns that ordinal back into the enum to inflate the matching layout, and both bind overloads
 * end in bindItem. Order cards color their icon and status text by order status. They use colors
 * from the configuration parameters and fall back to color resources. The configuration is read
 * lazily on first use, so whatever it holds at that moment applies for the adapter's lifetime.
 */
package app.orders

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feed.loadmore.LoadMoreViewHolder
import app.ui.binding.OrderItemBinding
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.setCornerRadius
import app.ui.toPx
import app.ui.withAlpha
import app.ui2.setTint
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.orders.model.Order
import com.evrinex.core.orders.model.OrderStatus
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import orderhistory.OrderHistoryItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Locale

class OrderHistoryAdapter(
    private val onItemClick: (Order) -> Unit,
    private val onLoadMore: () -> Unit
) : ListAdapter<OrderHistoryItem, RecyclerView.ViewHolder>(OrderDiffCallback()), KoinComponent {

    /**
     * The ordinals of these constants are the view type ints, and onCreateViewHolder relies on
     * getItemViewType producing them.
     */
    private enum class ViewType {
        ORDER_HISTORY_ITEM,
        LOADER
    }

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * This is evaluated once, when the first order card reads a color. If the configuration is
     * null at that point, this stays null and every status color falls back to its resource
     * default.
     */
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }

    // Order dates arrive as yyyy-MM-dd and are shown in the configured format.
    private val isoDateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    /**
     * The display pattern is fetched from the configuration once. Later changes to the configured
     * format don't reach an adapter that has already formatted a date.
     */
    private val dateFormatter by lazy {
        SimpleDateFormat(
            configurationsManager.getDateFormat(),
            Locale.getDefault()
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Indexing values() only works for ints produced by getItemViewType. Any other view type
        // throws an index-out-of-bounds exception.
        return when (ViewType.values()[viewType]) {
            ViewType.ORDER_HISTORY_ITEM -> OrderViewHolder(
                inflater.inflate(R.layout.item_order_history, parent, false)
            )
            // The trailing lambda only forwards to onLoadMore. When it fires is decided by
            // LoadMoreViewHolder.
            ViewType.LOADER -> LoadMoreViewHolder(
                inflater.inflate(R.layout.item_order_history_loading, parent, false)
            ) {
                onLoadMore()
            }
        }
    }

    /**
     * The isLoader flag alone chooses the row kind, whether or not the item also carries an order.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).isLoader) {
        ViewType.LOADER.ordinal
    } else {
        ViewType.ORDER_HISTORY_ITEM.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(currentList[position], holder)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is inspected. If it is an OrderHistoryItem, the row rebinds from
        // that item instead of currentList. Otherwise the base adapter falls back to the full
        // two-argument bind.
        when (val item = payloads.firstOrNull()) {
            is OrderHistoryItem -> bindItem(item, holder)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Order cards bind only when the item has a non-null order. Loader holders ignore the item's
     * content and just get loadMore called.
     */
    private fun bindItem(item: OrderHistoryItem, holder: RecyclerView.ViewHolder) {
        when (holder) {
            is OrderViewHolder -> item.order?.let {
                holder.bind(it)
            }
            is LoadMoreViewHolder -> holder.loadMore()
        }
    }

    /**
     * This is inner so cards can reach the adapter's onItemClick and the shared configuration
     * parameters.
     */
    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val pointSeparator by lazy { itemView.context.getString(R.string.point_separator) }
        private val neutralColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n500)
        }
        private val darkColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n900)
        }
        private val darkColorTranslucent by lazy {
            // Each status color has a withAlpha(0.1f) variant, which is used as the icon
            // background behind the full-strength tint.
            darkColor.withAlpha(0.1f)
        }
        private val successColor by lazy {
            // A configured color string is parsed when present. Otherwise the color resource given
            // here is used.
            parameters?.colorSuccess.parseColorOrDefault(itemView.context, R.color.success_color)
        }
        private val success600Color by lazy {
            parameters?.colorSuccess600.parseColorOrDefault(itemView.context, R.color.success600)
        }
        private val successColorTranslucent by lazy {
            successColor.withAlpha(0.1f)
        }
        private val errorColor by lazy {
            parameters?.colorError.parseColorOrDefault(itemView.context, R.color.error500)
        }
        private val error600Color by lazy {
            parameters?.colorError600.parseColorOrDefault(itemView.context, R.color.error600)
        }
        private val errorColorTranslucent by lazy {
            errorColor.withAlpha(0.1f)
        }
        private val warningColor by lazy {
            parameters?.colorWarning.parseColorOrDefault(itemView.context, R.color.warning500)
        }
        private val warning600Color by lazy {
            parameters?.colorWarning600.parseColorOrDefault(itemView.context, R.color.warning600)
        }
        private val warningColorTranslucent by lazy {
            warningColor.withAlpha(0.1f)
        }

        /**
         * This must stay declared above the init block, because Kotlin runs initializers in
         * declaration order and setupViews reads binding.
         */
        private val binding = OrderItemBinding.bind(itemView)

        init {
            setupViews()
        }

        private fun bindStatus(order: Order) {
            with(binding) {
                // The icon uses the base shade, while the status text uses the 600 shade. For
                // example, SHIPPED gets the success pair and RETURNED gets the error pair. Any
                // status not listed falls into the neutral dark branch.
                when (order.orderStatus) {
                    OrderStatus.SHIPPED,
                    OrderStatus.NON_SHIPPABLE,
                    OrderStatus.LOADED -> {
                        ivOrderIcon.setBackgroundColor(successColorTranslucent)
                        ivOrderIcon.setTint(successColor)
                        bindStatusText(order, success600Color)
                    }
                    OrderStatus.PENDING -> {
                        ivOrderIcon.setBackgroundColor(warningColorTranslucent)
                        ivOrderIcon.setTint(warningColor)
                        bindStatusText(order, warning600Color)
                    }
                    OrderStatus.CANCELLED,
                    OrderStatus.RETURNED -> {
                        ivOrderIcon.setBackgroundColor(errorColorTranslucent)
                        ivOrderIcon.setTint(errorColor)
                        bindStatusText(order, error600Color)
                    }
                    else -> {
                        ivOrderIcon.setBackgroundColor(darkColorTranslucent)
                        ivOrderIcon.setTint(darkColor)
                        bindStatusText(order, darkColor)
                    }
                }
            }
        }

        private fun bindStatusText(order: Order, @ColorInt color: Int) {
            with(binding.orderStatus) {
                // The status label, separator and subtype are appended with separate foreground
                // spans. The builder is then frozen into an immutable SpannedString before it is
                // shown.
                text = SpannableStringBuilder().apply {
                    append(
                        order.orderStatusDisplay,
                        ForegroundColorSpan(color),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // A blank subtype leaves only the colored status label. When present, the
                    // subtype is always drawn in the warning 600 shade, whatever the status color.
                    if (!order.orderSubType.isBlank()) {
                        append(
                            pointSeparator,
                            ForegroundColorSpan(neutralColor),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        append(
                            order.orderSubType,
                            ForegroundColorSpan(warning600Color),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }.let { SpannedString(it) }
            }
        }

        private fun setupViews() {
            with(binding) {
                // The corner radius and field labels don't depend on the order, so they are set
                // once per holder instead of on every bind.
                ivOrderIcon.setCornerRadius(4.toPx())
                orderDateView.label.setTranslatedText(R.string.company_mel_widget_order_date, -1)
                pointsView.label.setTranslatedText(R.string.company_mel_widget_points, -1)
                memberSavingsView.label.setTranslatedText(R.string.company_mel_widget_member_savings, -1)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(order: Order) {
            // The listener is replaced on every bind, so a recycled card reports the order it
            // currently shows rather than an earlier one.
            binding.root.setClickListener {
                onItemClick(order)
            }
            bindStatus(order)
            with(binding) {
                number.text = "#${order.orderNumber}"
                orderTotalButton.apply {
                    text = order.orderTotal
                    // A blank total hides the button entirely rather than showing an empty one.
                    isVisible = !order.orderTotal.isBlank()
                }
                // A parse failure or a null result gives null text, which leaves the date field
                // empty. Successful dates are reformatted and lowercased with Locale.ROOT.
                orderDateView.value.text = runCatching { isoDateFormatter.parse(order.orderDate) }
                    .getOrNull()?.let { dateFormatter.format(it).lowercase(Locale.ROOT) }
                // Points are shown as the raw toString of the value, with no locale grouping.
                pointsView.value.text = order.totalPoints.toString()
                memberSavingsView.value.text = order.memberSavings
            }
        }
    }
}
