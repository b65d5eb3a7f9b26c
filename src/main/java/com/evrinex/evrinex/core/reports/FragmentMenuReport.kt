/*
 * Shows a report page: it reads a CustomReport or a slug from the arguments, asks ReportsViewModel
 * for the page's tabs, and then either builds a tabbed pager or embeds a single WidgetsFragment. A
 * child fragment result under FRAGMENT_RESULT_KEY switches between the widget container and the
 * empty state. The binding outlives view recreation, so inflation and the first load run once per
 * fragment instance, while the tabs observer is registered again on each view. Screen-view logging
 * waits until a title is known, and contentReady decides whether the screen refreshes on resume.
 */
package com.evrinex.evrinex.core.reports

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.navigation.model.NavigationItem.CustomReport
import com.evrinex.core.report.model.ReportTab
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import com.yanbal.android.maya.pe.R
import app.ui.observeLiveDataFragment
import app.ui.setSafeOnClickListener
import app.ui.setShimmerVisible
import app.ui.listeners.TabSelectedListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.report.ReportTabsAdapter
import app.report.ReportTabsEvent
import app.report.ReportsViewModel
import app.ui.binding.MenuReportBinding

class FragmentMenuReport : BaseScreenFragment(R.layout.layout_fragment_menu_report) {

    private val viewModel: ReportsViewModel by viewModel()

    private lateinit var binding: MenuReportBinding
    private val configuration: Configuration? by lazy { configurationsManager.configuration }

    /**
     * A hex string from the configuration is used when every link in the chain is present;
     * otherwise the brand resource is used. Being lazy, first access needs an attached context.
     */
    private val primaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val customReport: CustomReport? by lazy {
        arguments?.run {
            // From API 33 the typed overload is used; older versions use the untyped one with a
            // safe cast, so a non-CustomReport value yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(CUSTOM_REPORT_EXTRA, CustomReport::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(CUSTOM_REPORT_EXTRA) as? CustomReport
            }
        }
    }

    /**
     * When present, the page id is preferred over reportsPageSlug for loading tabs.
     */
    private val reportsPageId by lazy {
        customReport?.data?.reportsPageId
    }

    private val reportsPageSlug: String? by lazy {
        arguments?.getString(CUSTOM_REPORT_SLUG_EXTRA)
    }

    private val reportDescription by lazy {
        customReport?.data?.description
    }

    private val reportLocation by lazy {
        customReport?.data?.location
    }

    /**
     * Seeded from customReport and otherwise filled from the tabs response; while it stays null,
     * logScreenViewAs logs nothing.
     */
    private var title: String? = null

    /**
     * Set once the first tabs event arrives; shouldRefreshOnResume returns it.
     */
    private var contentReady = false
    /**
     * Becomes true only after a title has been logged, which stops the observer from calling
     * reloadContent again.
     */
    private var titleApplied = false

    /**
     * Updated on tab selection and read by createScreenBundle for the tab-name parameter.
     */
    private var selectedTab: ReportTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on childFragmentManager so results from the embedded widgets arrive here; a
        // bundle without the flag counts as empty.
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_RESULT_KEY,
            this,
        ) { _, bundle ->
            val isEmpty: Boolean = bundle.getBoolean(IS_EMPTY_RESULT, true)
            updateVisibility(isError = false, isEmpty = isEmpty)
        }
    }

    override fun createScreenBundle(screenName: String?): Bundle {
        return super.createScreenBundle(screenName).apply {
            // The tab name is added only after a tab has been selected and has a title.
            selectedTab?.title?.let {
                putString(InteractionParam.TAB_NAME.toAnalyticsParam(), it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // On later view recreations this block is skipped, so no second load is started and only
        // the observer below is attached again.
        if (!::binding.isInitialized) {
            binding = MenuReportBinding.inflate(inflater, container, false)
            // Absent arguments or a missing key both give false.
            val isArrowUpEnabled = arguments?.getBoolean(ARROW_UP_ENABLED_EXTRA, false) ?: false
            title = customReport?.title
            binding.apply {
                val screen = requireActivity() as HomeScreen
                if (isArrowUpEnabled) {
                    toolbar.setupToolbar(
                        activity = screen,
                        defaultArrow = false,
                        arrowColor = primaryColor,
                        backgroundColor = Color.WHITE
                    )
                }
                navigationTitle.text = title
                searchIcon.setSafeOnClickListener { openGlobalSearch() }
                emptyStateLabel.setTranslatedText(R.string.label_no_reports_available, -1)
                // Initial loading state: the shimmer is on, and both the widget container and the
                // empty state are hidden.
                updateVisibility(isError = true, isEmpty = false)
            }
            // Load by page id when available, otherwise fall back to the slug
            reportsPageId?.let { viewModel.getTabsById(it) }
                ?: viewModel.getTabsBySlug(reportsPageSlug ?: return null)
        }
        viewModel.tabsState.observeLiveDataFragment(this) { event ->
            when (event) {
                is ReportTabsEvent.TabsReceived -> {
                    // For example, one tab shows widgets directly, while two or more show tabs and
                    // the pager.
                    val hasMoreThanOneTab = event.tabs.reportTabs.size > 1
                    binding.apply {
                        // A title from the arguments keeps priority; the response title fills it
                        // only when it is null.
                        title = title ?: event.tabs.title
                        navigationTitle.text = title

                        descriptionText.apply {
                            text = reportDescription
                            isGone = reportDescription.isNullOrBlank()
                        }
                        tabs.isGone = !hasMoreThanOneTab
                        fragmentContainerWidgets.isGone = hasMoreThanOneTab
                        shimmerViewContainer.isGone = true
                        if (hasMoreThanOneTab) {
                            val reportAdapter = ReportTabsAdapter(
                                childFragmentManager,
                                viewLifecycleOwner.lifecycle,
                                event.tabs.reportTabs
                            )
                            viewpager.isVisible = true
                            viewpager.adapter =
                                reportAdapter
                            // Turns off the pager view's own state saving, so it does not restore
                            // saved state over the adapter set here.
                            viewpager.isSaveEnabled = false

                            tabs.setTabTextColors(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.secondary_text_color
                                ), primaryColor
                            )
                            tabs.setSelectedTabIndicatorColor(primaryColor)
                            // Clearing first keeps repeated emissions from stacking duplicate
                            // listeners.
                            tabs.clearOnTabSelectedListeners()
                            tabs.addOnTabSelectedListener(
                                object :
                                    TabSelectedListener {
                                    override fun onTabSelected(tab: TabLayout.Tab) {
                                        // tab.position indexes the same list the mediator uses for
                                        // labels, so the selection matches the label shown.
                                        selectedTab = event.tabs.reportTabs[tab.position]
                                        reloadContent()
                                    }
                                }
                            )
                            // Four or more tabs switch to scrollable mode; two or three keep the
                            // layout's mode.
                            if ((event.tabs.reportTabs.size) > 3) {
                                tabs.tabMode = TabLayout.MODE_SCROLLABLE
                            }
                            TabLayoutMediator(tabs, viewpager) { tab, position ->
                                tab.text = event.tabs.reportTabs[position].title
                            }.attach()
                        } else {
                            // The report's own location wins; otherwise the first tab's location
                            // is used, and an empty tab list gives null.
                            val location = reportLocation
                                ?: event.tabs.reportTabs.firstOrNull()?.location
                            showWidgets(location)
                        }
                    }
                }
                is ReportTabsEvent.Error -> {
                    showError(event.message)
                }
            }
            // Either event ends loading. reloadContent keeps running on each emission until
            // logScreenViewAs has logged with a non-null title.
            setContentReady(true)
            if (!titleApplied) {
                reloadContent()
            }
        }
        return binding.root
    }

    /**
     * In this code it is only called with true from the observer.
     */
    protected fun setContentReady(value: Boolean) {
        contentReady = value
    }

    /**
     * replace swaps out any widgets already in the container, so repeated emissions do not pile up
     * fragments.
     */
    private fun showWidgets(location: String?) {
        childFragmentManager.commit {
            replace<WidgetsFragment>(
                R.id.fragmentContainerWidgets,
                args = bundleOf(
                    WIDGET_LOCATION_EXTRA to location
                )
            )
        }
    }

    override fun shouldRefreshOnResume(): Boolean = contentReady

    /**
     * The given screenName is ignored in favour of title; with a null title nothing is logged and
     * titleApplied stays false.
     */
    override fun logScreenViewAs(screenName: String) {
        title?.let {
            super.logScreenViewAs(it)
            titleApplied = true
        }
    }

    /**
     * isError=true shows the shimmer and hides both containers; isEmpty=true hides the widgets and
     * shows the empty state; with both false only the widgets are shown.
     */
    private fun updateVisibility(isError: Boolean, isEmpty: Boolean) {
        binding.run {
            fragmentContainerWidgets.isVisible = !isError && !isEmpty
            shimmerViewContainer.setShimmerVisible(isError)
            emptyStateContainer.isGone = !isEmpty
        }
    }

    companion object {
        private const val ARROW_UP_ENABLED_EXTRA = "arrow_up_enabled_extra"
        private const val CUSTOM_REPORT_EXTRA = "custom_report_extra"
        private const val CUSTOM_REPORT_SLUG_EXTRA = "custom_report_slug_extra"
        private const val WIDGET_LOCATION_EXTRA = "widget_location_extra"
        /**
         * The child listener only fires for results set under this key, with the emptiness flag
         * stored under IS_EMPTY_RESULT.
         */
        private const val FRAGMENT_RESULT_KEY = "widgets_fragment_result_key"
        private const val IS_EMPTY_RESULT = "widgets_is_empty_extra"
    }
}
