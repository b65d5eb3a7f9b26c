/*
 * Shows a paged order history for one widget, with a toolbar title, an optional description dialog
 * and the profile name. Each collaborator is first created as a lazy holder and then read through
 * a delegated property. onCreateView builds and configures the binding only once, then attaches
 * the observers. Order-page states drive the progress bar and the list's visibility. Tapping an
 * order opens its details through the parent nav controller, and the adapter's second callback
 * asks the view model for the next page.
 */
package com.evrinex.evrinex.core.orders.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.evrinex.core.widget.model.Widget
import app.resource.Resource
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.yanbal.android.maya.pe.R
import databinding.OrderHistoryBinding
import app.profile.InfoBottomSheetDialog
import app.ui.addDivider
import app.ui.observeLiveDataFragment
import app.ui.setOnClick
import app.ui.toPx
import app.navigation.menu.MenuNavigator
import orderhistory.OrderHistoryItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.orders.OrderHistoryAdapter
import orderhistory2.OrderHistoryViewModel

class OrderHistoryFragment : BaseScreenFragment(R.layout.fragment_order_history) {

    private val navControllerLazy = inject<MenuNavigator>()
    /**
     * Looks up the fragment with this id in the parent fragment manager; if there is none, the
     * value is null.
     */
    private val parentNavLazy = lazy { parentFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)?.findNavController() }
    private val widgetLazy = lazy {
        arguments?.run {
            // API 33 and above uses the typed overload. Older versions cast safely, so missing
            // arguments or a value of another type give a null widget, which leaves the title
            // empty and hides the info button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable("widget_extra", Widget.OrderHistoryWidget::class.java)
            else getParcelable("widget_extra") as? Widget.OrderHistoryWidget
        }
    }
    private val adapterLazy = lazy {
        // The first callback handles an order tap and passes the profile value as it is at tap
        // time, which may be null. The second callback loads the next page.
        OrderHistoryAdapter(
            { order ->
                navController.navigateToAction(
                    actionId = R.id.action_open_fragmentOrderDetails,
                    navController = parentNavController,
                    extras = bundleOf("order_extra" to order, "profile_extra" to viewModel.profile.value)
                )
            },
            { viewModel.loadNextPage() }
        )
    }
    private val viewModelLazy = viewModel<OrderHistoryViewModel>()

    private val navController by navControllerLazy
    private val parentNavController by parentNavLazy
    private val widget by widgetLazy
    private val ordersAdapter by adapterLazy
    private val viewModel by viewModelLazy

    private lateinit var binding: OrderHistoryBinding

    private fun setupOrders() = with(binding.rvOrders) {
        adapter = ordersAdapter
        // The same 16-unit spacing, converted to pixels, is passed for both divider parameters.
        val spacing = 16.toPx()
        addDivider(spacing, spacing)
    }

    private fun OrderHistoryBinding.setupToolbar(): ImageView {
        (requireActivity() as? BaseThemedActivity)?.run { toolbar.setupToolbar(this) }
        title.text = widget?.title
        infoButton.run {
            // A null description makes the comparison false, so the button is visible only for
            // non-blank HTML.
            visibility =
                if (widget?.descriptionHtml?.isNotBlank() == true) View.VISIBLE else View.GONE
            setOnClick { showDescriptionDialog() }
        }
        return infoButton
    }

    private fun showOrders(list: List<OrderHistoryItem>) = with(binding.rvOrders) {
        // Each item is copied with copy() before submission, so the adapter does not hold the same
        // instances as the incoming list.
        ordersAdapter.submitList(list.map { it.copy() })
        // An empty page list hides the RecyclerView completely.
        visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun handleOrderHistoryState(state: Resource<List<OrderHistoryItem>>) = with(binding) {
        when (state) {
            is Resource.Completed -> {
                progress.visibility = View.GONE
                showOrders(state.data)
            }

            is Resource.Error -> {
                progress.visibility = View.GONE
                showToast(state.message)
                // An error that carries no data shows an empty list, which hides the RecyclerView.
                showOrders(state.data ?: emptyList())
            }

            Resource.Loading -> {
                progress.visibility = View.VISIBLE
                // Loading hides the whole list, including pages that were already shown, until the
                // next Completed or Error state.
                rvOrders.visibility = View.GONE
            }
        }
    }

    private fun showDescriptionDialog() {
        val dialog = InfoBottomSheetDialog().apply {
            arguments = bundleOf("description_html_extra" to widget?.descriptionHtml)
        }
        dialog.show(childFragmentManager, InfoBottomSheetDialog::class.java.simpleName)
    }

    private fun observeViewModel() {
        viewModel.profile.observeLiveDataFragment(this) {
            // A null or blank full name hides the label.
            binding.profileName.visibility =
                if (it.fullName.isNullOrBlank()) View.GONE else View.VISIBLE
            binding.profileName.text = it.fullName
        }
        viewModel.orderPages.observeLiveDataFragment(this, ::handleOrderHistoryState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation; observers are attached on every call.
        if (!::binding.isInitialized) {
            binding = OrderHistoryBinding.inflate(inflater, container, false)
            binding.setupToolbar()
            setupOrders()
            // The profile is restored from the arguments only when the binding is first created.
            viewModel.restoreProfile(arguments)
        }
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
