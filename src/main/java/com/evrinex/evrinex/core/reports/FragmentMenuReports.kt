/*
 * Shows a reports screen built from a ReportsItem passed in the fragment arguments, as a list of
 * its children or as an embedded widgets panel when it has none. Clicking a list row turns the
 * item into a menu entry with an up arrow and sends it through MenuNavigator on the parent
 * NavController. The widgets panel reports back through a fragment result, and that result
 * switches between the widgets container and the empty-state container. The result listener is
 * registered in onCreate and the binding is set in onViewCreated, so both exist before any view is
 * bound.
 */
package com.evrinex.evrinex.core.reports

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation.menu.MenuNavigator
import app.navigation.menu.toCommonMenuItem
import app.ui.setOnClick
import app.ui.binding.ReportsScreenBinding
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import com.yanbal.android.maya.pe.R
import navigation.report.CustomReportAdapter
import org.koin.android.ext.android.inject

class FragmentMenuReports : BaseScreenFragment(R.layout.layout_fragment_menu_reports) {

    /**
     * Backs shouldRefreshOnResume; it starts as true and is only read there.
     */
    private var isNavigationEnabled: Boolean = true
    private lateinit var binding: ReportsScreenBinding

    private val navigator by inject<MenuNavigator>()
    /**
     * Looked up in the activity's fragment manager rather than this fragment's, and null when that
     * host fragment is absent. Being lazy, it is resolved on the first row click.
     */
    private val parentNavigator: NavController? by lazy {
        requireActivity()
            .supportFragmentManager
            .findFragmentById(R.id.evrinex_navigation_parent)
            ?.findNavController()
    }

    private val adapter by lazy {
        CustomReportAdapter { item ->
            navigator.navigate(
                item.toCommonMenuItem(
                    arrowUpEnabled = true,
                ),
                parentNavigator,
            )
        }
    }

    /**
     * Null when there are no arguments. On API 33+ the typed getParcelable is used, while older
     * versions use the untyped call with a safe cast, so a value of another type also gives null.
     */
    private val reportsItem: NavigationItem.ReportsItem? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "reports_extra",
                    NavigationItem.ReportsItem::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("reports_extra") as? NavigationItem.ReportsItem
            }
        }
    }

    private fun bindReports() {
        bindHeader()
        // The label is set up front because the empty-state container only appears later, when
        // onWidgetsResult runs.
        binding.emptyStateLabel.setTranslatedText(R.string.label_no_reports_available, -1)
        // A null item, null children or zero children all lead to the widgets panel. For example,
        // three children show the list.
        if (reportsItem?.children.isNullOrEmpty()) {
            showWidgets()
        } else {
            showReportList()
        }
    }

    private fun showWidgets() {
        binding.fragmentContainerWidgets.isVisible = true
        // Uses replace, so rebuilding the view swaps the existing widgets fragment instead of
        // stacking a second one. The "metric" location is passed in its arguments.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainerWidgets,
                WidgetsFragment::class.java,
                bundleOf(
                    "widget_location_extra" to "metric",
                ),
            ).commit()
    }

    private fun bindHeader() {
        binding.navigationTitle.text = reportsItem?.title
        binding.searchIcon.setOnClick { openGlobalSearch() }
    }

    private fun showReportList() {
        binding.reportsList.isVisible = true
        binding.reportsList.adapter = adapter
        adapter.submitList(reportsItem?.children.orEmpty())
    }

    private fun onWidgetsResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        // A result without the key counts as empty, which shows the empty state and hides the
        // widgets.
        val isEmpty = bundle.getBoolean("widgets_is_empty_extra", true)
        binding.fragmentContainerWidgets.isVisible = !isEmpty
        binding.emptyStateContainer.isVisible = isEmpty
    }

    override fun shouldRefreshOnResume(): Boolean = isNavigationEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the child fragment manager with this fragment as lifecycle owner, before
        // the child is added, so the WidgetsFragment result reaches onWidgetsResult.
        childFragmentManager.setFragmentResultListener(
            "widgets_fragment_result_key",
            this,
            ::onWidgetsResult,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Has to come before bindReports, because binding is lateinit and every bind step reads
        // it.
        binding = ReportsScreenBinding.bind(view)
        bindReports()
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view is destroyed.
        binding.reportsList.adapter = null
        super.onDestroyView()
    }
}
