/*
 * Shows one order's details from fragment arguments: an Order read from "order_extra" and a
 * Profile read from "profile_extra", with the current user as the profile fallback. onCreateView
 * inflates the binding and then fills the header, the status and totals text, and the product
 * list. Colors are resolved lazily on first use, and the configurable ones pass a resource color
 * as the default. The adapter is detached again in onDestroyView.
 */
package com.evrinex.evrinex.core.orders.view

import app.orders.OrderProductAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.color
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.orders.model.Order
import com.evrinex.core.orders.model.OrderStatus
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import databinding.FragmentOrderDetailsBinding
import app.ui.addDivider
import app.ui.appendColoredText
import app.ui.dpToPx
import app.ui.parseColorOrDefault
import org.koin.android.ext.android.inject

class OrderDetailsFragment : BaseScreenFragment(R.layout.fragment_order_details) {

    private var shouldRefresh: Boolean = true

    override fun shouldRefreshOnResume(): Boolean = shouldRefresh

    private val profileManager: CurrentProfileManager by inject()

    private lateinit var binding: FragmentOrderDetailsBinding

    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }

    /**
     * Null when there are no arguments or the extra is missing or not an Order; every later use
     * goes through safe calls, so the screen then shows empty fields instead of failing.
     */
    private val order: Order? by lazy {
        arguments?.let { args ->
            // The typed getParcelable overload exists from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("order_extra", Order::class.java)
            } else {
                // Before API 33 the untyped getter is used, and the safe cast turns a value of the
                // wrong type into null instead of throwing.
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("order_extra") as? Order
            }
        }
    }

    /**
     * Falls back to profileManager.getCurrentUser() when there are no arguments or "profile_extra"
     * does not yield a Profile.
     */
    private val profile: Profile? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("profile_extra", Profile::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>("profile_extra") as? Profile
            }
        } ?: profileManager.getCurrentUser()
    }

    /**
     * These lazy values call requireContext, so their first read must happen while the fragment is
     * attached; here that first read happens during the setup calls in onCreateView.
     */
    private val pointSeparator: String by lazy { requireContext().getString(R.string.point_separator) }

    private val neutralColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }
    private val darkColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }
    private val successColor: Int by lazy {
        parameters?.colorSuccess600.parseColorOrDefault(requireContext(), R.color.success600)
    }
    private val errorColor: Int by lazy {
        parameters?.colorError600.parseColorOrDefault(requireContext(), R.color.error600)
    }
    private val warningColor: Int by lazy {
        parameters?.colorWarning600.parseColorOrDefault(requireContext(), R.color.warning600)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the setup calls, because each of them runs inside
        // with(binding) and reading the lateinit property earlier would throw.
        binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        setupHeader()
        setupTextViews()
        setupOrderProducts()
        return binding.root
    }

    private val productsAdapter: OrderProductAdapter by lazy { OrderProductAdapter() }

    override fun onDestroyView() {
        // productsAdapter is a lazy field that lives as long as the fragment, so detaching it here
        // lets the destroyed RecyclerView go while the same adapter is reused when the view is
        // recreated.
        binding.recyclerViewProductItems.adapter = null
        super.onDestroyView()
    }

    private fun setupHeader() = with(binding) {
        (requireActivity() as? BaseThemedActivity)?.let {
            toolbar.setupToolbar(it)
        }

        textViewTitle.apply {
            setTranslatedText(R.string.company_mel_widget_order, -1)
            // For example, orderNumber 1234 appends " #1234" after the translated title; with no
            // order, only the title is shown.
            order?.let { append(" #${it.orderNumber}") }
        }

        textViewName.apply {
            val customerName = profile?.fullName
            // Hidden when the name is null, empty or only whitespace.
            visibility = if (customerName.isNullOrBlank()) View.GONE else View.VISIBLE
            text = profile?.fullName
        }
    }

    private fun setupTextViews() = with(binding) {
        textViewOrderTotalLabel.setTranslatedText(R.string.company_mel_widget_order_total, -1)
        textViewOrderTotal.text = order?.orderTotal

        // An optional sub-type in warningColor comes first, followed by pointSeparator in
        // neutralColor, and then the status display text; a blank or null sub-type leaves only the
        // status text.
        val orderStatus = SpannableStringBuilder().apply {
            order?.orderSubType?.let { orderSubtype ->
                if (!orderSubtype.isBlank()) {
                    color(warningColor) { append(order?.orderSubType) }
                    color(neutralColor) { append(pointSeparator) }
                }
            }
            color(
                when (order?.orderStatus) {
                    // For example, PENDING colors the display text with warningColor; a null order
                    // or any status not listed falls to darkColor.
                    OrderStatus.SHIPPED,
                    OrderStatus.LOADED,
                    OrderStatus.NON_SHIPPABLE -> successColor
                    OrderStatus.PENDING -> warningColor
                    OrderStatus.CANCELLED,
                    OrderStatus.RETURNED -> errorColor

                    else -> darkColor
                }
            ) { append(order?.orderStatusDisplay) }
        }
        textViewStatus.apply {
            // Copies the builder into an immutable spanned text.
            text = SpannedString(orderStatus)
        }

        textViewLsdEarnedLabel.setTranslatedText(R.string.company_mel_widget_loyalty_shopping_dollars_earned, -1)
        textViewLsdEarned.text = order?.loyalShoppingDollarsEarned

        textViewLsdUsedLabel.setTranslatedText(R.string.company_mel_widget_loyalty_shopping_dollars_spent, -1)
        textViewLsdUsed.text = order?.loyalShoppingDollarsUsed

        productCount.apply {
            setTranslatedText(R.string.button_items, -1)
            order?.let {
                // For example, numberOfItems 3 appends " 3" in neutralColor after the translated
                // label.
                val productCount = it.numberOfItems
                appendColoredText(
                    " $productCount",
                    neutralColor
                )
            }
        }
    }

    private fun setupOrderProducts() = with(binding) {
        recyclerViewProductItems.apply {
            adapter = productsAdapter
            addDivider(80.dpToPx(), 16.dpToPx())
        }
        // orEmpty submits an empty list when the order or its product list is null.
        productsAdapter.submitList(order?.orderProducts.orEmpty())
    }
}
