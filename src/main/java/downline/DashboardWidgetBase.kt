/*
 * Shows the attributes of one dashboard item for a widget and a profile, all read from the
 * fragment arguments. On first creation, onCreateView inflates the binding and styles the views
 * with configuration colors. It then observes the view model's attribute LiveData and asks the
 * view model to load attributes for the widget, profile and item ids. Loading, completed and error
 * states switch the loader, the list and the empty state. Tapping an attribute or "see all"
 * navigates to the users screen through the parent navigation controller, forwarding the same
 * arguments.
 */
package downline

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.DashboardItem
import com.evrinex.core.widget.model.Widget
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.yanbal.android.maya.pe.R
import dashboard.DashboardAttributeAdapter
import app.ui.binding.FragmentDownlineBinding
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.formatWithSpaces
import app.ui.observeFragment
import app.ui.parseColorOrDefault
import app.ui.setOnClick
import app.navigation.menu.MenuNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.widgets.DashboardViewModel

/**
 * Fragment screen for user attributes
 */
class DashboardWidgetBase() : BaseScreenFragment(R.layout.fragment_downline) {

    override val backEnabled: Boolean = true

    private lateinit var binding: FragmentDownlineBinding

    private val viewModel by viewModel<DashboardViewModel>()

    private val navController by inject<MenuNavigator>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Found by container id in the activity's fragment manager; it is null when that fragment is
     * absent, and this nullable value is passed straight to navigateToAction.
     */
    private val parentNavController by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)?.findNavController()
    }

    override val configurationsManager by inject<ConfigurationsManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val profileManager by inject<CurrentProfileManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * The configuration and its parameters may be null, so each color below falls back to its
     * bundled color resource.
     */
    private val configuration by lazy { configurationsManager.configuration }

    private val brandSecondaryColor by lazy {
        val colorSecondary = configuration?.config?.parameters?.colorSecondary
        colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    private val secondary030Color by lazy {
        val color = configuration?.config?.parameters?.colorSecondaryP030
        color.parseColorOrDefault(requireContext(), R.color.secondary030)
    }

    private val secondary100Color by lazy {
        val color = configuration?.config?.parameters?.colorSecondaryP100
        color.parseColorOrDefault(requireContext(), R.color.secondary100)
    }

    /**
     * From API 33 the typed getParcelable is used; older versions read an untyped Parcelable and
     * safe-cast it, so a missing or mismatched value yields null instead of throwing.
     */
    private val dashboardWidget: Widget.DashboardWidget? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(WIDGET_ARG, Widget.DashboardWidget::class.java)
            } else {
                it.getParcelable<Parcelable>(WIDGET_ARG) as? Widget.DashboardWidget
            }
        }
    }

    /**
     * Without a widget argument the id sent to the view model is 0.
     */
    private val widgetId: Long by lazy { dashboardWidget?.id ?: 0L }

    private val dashboardItem by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(DASHBOARD_ITEM_ARG, DashboardItem::class.java)
            } else {
                it.getParcelable<Parcelable>(DASHBOARD_ITEM_ARG) as? DashboardItem
            }
        }
    }

    /**
     * If the argument is absent or not a Profile, the current user from the profile manager is
     * used instead.
     */
    private val profile by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PROFILE_ARG, Profile::class.java)
            } else {
                it.getParcelable<Parcelable>(PROFILE_ARG) as? Profile
            }
        } ?: profileManager.getCurrentUser()
    }

    private val profileId: Long? by lazy { profile?.id }

    /**
     * Created with the fragment, but the lambda reads the lazy argument properties only when an
     * item is clicked. The click is reported to the view model before navigating, and the extras
     * add the tapped attribute to the usual three arguments.
     */
    private val attributesAdapter = DashboardAttributeAdapter { attribute ->
        viewModel.onAttributeClicked(attribute, dashboardItem)
        navController.navigateToAction(
            R.id.action_open_fragmentDownlineUsers,
            navController = parentNavController,
            extras = bundleOf(
                WIDGET_ARG to dashboardWidget,
                DASHBOARD_ITEM_ARG to dashboardItem,
                ATTRIBUTE_ARG to attribute,
                PROFILE_ARG to profile
            )
        )
    }

    /**
     * The passed screenName is ignored. The name is built from the widget, e.g. title "Team" with
     * id 5 gives "Team (5)"; with no widget, string concatenation yields "null (null)".
     */
    override fun createScreenBundle(screenName: String?) =
        super.createScreenBundle(dashboardWidget?.title + " (${dashboardWidget?.id})").apply {
            putString(InteractionParam.TAB_NAME.toAnalyticsParam(), dashboardItem?.title)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding outlives view recreation, so setup, observation and the load request run
        // only once. Returning from the back stack reuses the same view without fetching again.
        if (!this::binding.isInitialized) {
            binding = FragmentDownlineBinding.inflate(inflater, container, false)
            setupUi()
            observeAttributes()
            // Without a dashboard item no request is made, and the loader, list and empty state
            // keep their layout defaults.
            dashboardItem?.let { viewModel.getAttributes(widgetId, profileId, it.id) }
        }
        return binding.root
    }

    private fun setupUi() {
        binding.backgroundContainer.backgroundTintList =
            ColorStateList.valueOf(secondary030Color)
        binding.ivIcon.backgroundTintList =
            ColorStateList.valueOf(secondary100Color)
        binding.ivIcon.imageTintList = ColorStateList.valueOf(brandSecondaryColor)
        binding.tvSeeAll.apply {
            // A null count counts as 0, which hides the button.
            isVisible = (dashboardItem?.count ?: 0) > 0
            setTranslatedText(R.string.button_see_all, -1)
            setTextColor(brandSecondaryColor)
            setOnClick {
                navController.navigateToAction(
                    R.id.action_open_fragmentDownlineUsers,
                    navController = parentNavController,
                    extras = bundleOf(
                        WIDGET_ARG to dashboardWidget,
                        DASHBOARD_ITEM_ARG to dashboardItem,
                        PROFILE_ARG to profile
                    )
                )
            }
        }
        binding.tvTitle.text = dashboardItem?.title
        binding.tvCount.text = dashboardItem?.count?.formatWithSpaces()
        binding.tvNoUsers.setTranslatedText(R.string.label_no_users_to_display, -1)
        binding.tvTeamWillAppear.setTranslatedText(R.string.label_team_will_appear_here_upon_grow, -1)

        binding.loader.indeterminateTintList =
            ColorStateList.valueOf(brandSecondaryColor)

        // All three slots are hidden first, so with fewer avatars the unused slots stay hidden;
        // for example, two avatars fill the End and Mid views and leave Start hidden.
        binding.ivDownlineEnd.isVisible = false
        binding.ivDownlineMid.isVisible = false
        binding.ivDownlineStart.isVisible = false
        // Only the first three avatars are shown
        dashboardItem?.avatars?.forEachIndexed { index, s ->
            (when (index) {
                0 -> binding.ivDownlineEnd
                1 -> binding.ivDownlineMid
                2 -> binding.ivDownlineStart
                else -> return@forEachIndexed
            }).run {
                isVisible = true
                // The image is requested at the view's layout-param width and height.
                loadImage(
                    s,
                    this,
                    layoutParams.width,
                    layoutParams.height
                )
            }
        }

        binding.rvAttributes.run {
            adapter = attributesAdapter
            addDivider(dpToPx(64))
        }
    }

    private fun observeAttributes() {
        viewModel.attributesLiveData.observeFragment(this) {
            when (it) {
                is Resource.Completed -> {
                    // The empty state is set before the list is submitted, so an empty result
                    // shows the empty container instead of the list.
                    updateEmptyState(it.data.isEmpty())
                    attributesAdapter.submitList(it.data)
                }

                is Resource.Error -> {
                    // On error only the loader is hidden; the list and empty-state visibility keep
                    // whatever they last showed.
                    binding.loader.isVisible = false
                    showToast(it.message)
                }

                is Resource.Loading ->
                    binding.loader.isVisible = true
            }
        }
    }

    /**
     * The list and the empty container are always opposite, and the loader is hidden in both
     * cases.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        binding.loader.isVisible = false
        binding.rvAttributes.isVisible = !isEmpty
        binding.emptyStateContainer.isVisible =  isEmpty
    }

    companion object {
        /**
         * Each key is used both to read this screen's arguments and to build the extras for the
         * users screen.
         */
        private const val WIDGET_ARG = "widget_extra"
        private const val DASHBOARD_ITEM_ARG = "dashboard_item_extra"
        private const val ATTRIBUTE_ARG = "attribute_extra"
        private const val PROFILE_ARG = "profile_extra"
    }
}
