/*
 * Builds a home screen with a header, KPI blocks, featured communities, widgets, a chat bot button
 * and, on one flavor, a campaign banner. onViewCreated binds the views and styles the header with
 * configuration colors. It then attaches two child fragments and starts observing the profile and
 * featured-community LiveData. onResume registers a broadcast receiver and reloads the profile,
 * and onPause unregisters it. Each completed profile result is stored in `profile` and then drives
 * the greeting, logo, avatar and KPI blocks, so those helpers depend on that assignment happening
 * first. Header colors and chat bot values come from the configuration and are read lazily once,
 * then cached.
 */
package com.evrinex.evrinex.core.task.view.ui.list

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.community.CommunityAction
import community.ui.FeaturedCommunityAdapter
import campaign.CampaignState
import com.evrinex.core.community.model.Community
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.profile.refactor.KpiType
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.widget.view.WidgetsFragment
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import app.ui.binding.MainScreenBinding
import task.viewmodel.FeaturedCommunitiesViewModel
import app.ralteren.RalteRenFragment
import app.ui.listeners.ImageLoadCallbacks
import app.navigation.menu.MenuNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileViewModel
import app.resource.Resource
import app.ui.KpiFormatter
import app.ui.PushNotificationHandler
import app.ui.applyStroke
import app.ui.applyTint
import app.ui.createChooserIntent
import app.ui.dpToPx
import app.ui.observeLiveDataFragment
import app.ui.onClick
import app.ui.setShimmerVisible
import app.ui.withAlpha
import yanbal.YanbalCalendarViewModel
import yanbal.getWeekNumber
import yanbal.isFlavor

/**
 * Most view work happens in onViewCreated. The profile-driven parts are refreshed each time the
 * profile LiveData emits, which follows every loadMyProfile call made in onResume.
 */
class FragmentMenuTask : BaseFragment(R.layout.layout_fragment_menu_tasks) {

    /**
     * Assigned in onViewCreated. Any earlier access, including from a callback that fires before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainScreenBinding
    /**
     * Assigned only when a profile result completes. updateGreeting and updateHeaderKpis read it,
     * and they are called only after that assignment.
     */
    lateinit var profile: Profile

    private val taskViewModel: ProfileViewModel by viewModel()
    private val campaignViewModel: YanbalCalendarViewModel by viewModel()
    private val featuredCommunitiesViewModel: FeaturedCommunitiesViewModel by viewModel()

    override val translationsManager: TranslationsManager by inject()
    override val configurationsManager: ConfigurationsManager by inject()
    private val currentProfileManager: CurrentProfileManager by inject()
    private val kpiFormatter: KpiFormatter by inject()

    private val navigationController: MenuNavigator by inject()

    /**
     * Fetched once on first access and cached for the fragment's lifetime, so later configuration
     * changes are not picked up here.
     */
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }
    private val parameters: Parameters? by lazy { configuration?.config?.parameters }
    /**
     * A configured value goes through Color.parseColor, which throws IllegalArgumentException on a
     * malformed string. An absent value falls back to the brand resource, which needs an attached
     * context the first time this is read.
     */
    private val secondaryColor: Int by lazy {
        parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * Without a configured value the header background is white.
     */
    private val headerBackgroundColor: Int by lazy {
        parameters?.headerBackgroundColor?.value?.let {
            Color.parseColor(it)
        } ?: Color.WHITE
    }
    /**
     * Without a configured value, text and icons on the header are black. This color is also the
     * base of the 10% alpha stroke color.
     */
    private val onHeaderBackgroundColor: Int by lazy {
        parameters?.onHeaderBackgroundColor?.value?.let {
            Color.parseColor(it)
        }  ?: Color.BLACK
    }

    private val kpiColor: Int by lazy {
        ContextCompat.getColor(requireContext(), R.color.kpi_color)
    }

    private val chatBotLink: String? by lazy {
        parameters?.chatBotLink?.value
    }
    private val chatBotIcon: String? by lazy {
        parameters?.chatBotIcon?.value
    }

    private val taskNotifier: PushNotificationHandler by inject()
    private val tagManager: TagManager by inject()

    /**
     * These three lists are parallel. Index i of each gives the block, icon and count view for the
     * i-th header KPI, so at most three KPIs can be shown.
     */
    private val blockIds = listOf(R.id.first_block, R.id.second_block, R.id.third_block)
    private val iconIds = listOf(R.id.first_icon, R.id.second_icon, R.id.third_icon)
    private val countIds = listOf(R.id.first_count, R.id.second_count, R.id.third_count)

    // BroadcastReceiver to detect new tasks
    private val taskAvailableReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // The action is checked again even though the filter registered in onResume uses the
            // same string. The tag cache is cleared only while notifications are enabled, and any
            // other broadcast is ignored.
            if (intent.action == "broadcast_event_new_task_available") {
                if(taskNotifier.isNotificationsEnabled) {
                    tagManager.clearCache()
                }
            }
        }
    }

    /**
     * Built lazily on first use. An item click opens the community details screen, and an Empty
     * action asks the view model for the next page. Every other action is ignored.
     */
    private val communitiesAdapter: FeaturedCommunityAdapter by lazy {
        FeaturedCommunityAdapter{ action ->
            when(action) {
                is CommunityAction.ItemClick -> openCommunity(action.community)
                CommunityAction.Empty -> {
                    featuredCommunitiesViewModel.loadNextPage()
                }
                else -> {}
            }
        }
    }

    /**
     * Looks up the activity's navigation host fragment by id. The result is cached on first
     * access, so a null found then stays null for the rest of the fragment's life.
     */
    private val navigationHost: NavController? by lazy {
        requireActivity().supportFragmentManager.findFragmentById(R.id.evrinex_navigation_parent)?.let {
            it.findNavController()
        }
    }

    /**
     * Its value is what shouldRefreshOnResume reports to BaseFragment.
     */
    private var enabled: Boolean = true

    /**
     * Completed submits a fresh copy of the data and hides the whole section when the list is
     * empty. Error shows the message, and both outcomes stop the section's shimmer. Loading shows
     * the shimmer and hides the header and list.
     */
    private fun handleCommunities(it: Resource<List<CommunityItem>>) {
        when (it) {
            is Resource.Completed -> {
                communitiesAdapter.submitList(it.data.toList())
                binding.featuredCommunities.root.visibility = if (it.data.isNotEmpty()) View.VISIBLE else View.GONE
                setFeaturedLoading(false)
            }
            is Resource.Error -> {
                showError(it.message)
                setFeaturedLoading(false)
            }
            Resource.Loading -> setFeaturedLoading(true)
        }
    }

    private fun openCommunity(community: Community) {
        val intent = Intent(requireContext(), CommunityDetailsActivity::class.java)
        // The selected community reaches the details activity only as its id under this extra key.
        intent.putExtra("selected_community_extra_id", community.id)
        startActivity(intent)
    }

    private fun showGroupedPage() {
        // Replacing under a fixed tag means a recreated view swaps in a new instance rather than
        // stacking a second copy.
        childFragmentManager.commit {
            replace(R.id.page_container, RalteRenFragment(), "page_grouped")
        }
    }

    private fun openProfile() {
        val intent = Intent(requireContext(), ProfileScreen::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // When there is no current user, the extra is put with a null id.
        intent.putExtra("user_id_extra", currentProfileManager.currentUser?.id)
        startActivity(intent)
    }

    private fun updateHeaderKpis() {
        // Returns quietly when the profile has no header KPIs or when the view is already gone,
        // for example when a result arrives after onDestroyView.
        val kpis = profile.headerKpi ?: return
        val rootView = view ?: return

        binding.userProfileContainer.visibility = View.VISIBLE

        // The weight sum shrinks as KPIs are added, so the visible blocks share the row. For
        // example, two KPIs give 0.9. Zero or more than three KPIs hide the whole container,
        // although the first three blocks are still filled below.
        when (kpis.size) {
            1 -> binding.userProgressLayout.weightSum = 1.5f
            2 -> binding.userProgressLayout.weightSum = 0.9f
            3 -> binding.userProgressLayout.weightSum = 0.3f
            else -> binding.userProfileContainer.visibility = View.GONE
        }

        // Every block is hidden first, so a shorter KPI list than the previous one leaves no stale
        // blocks visible.
        blockIds.forEach { rootView.findViewById<RelativeLayout>(it).visibility = View.GONE }

        kpis.forEachIndexed { index, kpi ->
            if (index !in blockIds.indices || index !in iconIds.indices || index !in countIds.indices) return@forEachIndexed

            val block = rootView.findViewById<RelativeLayout>(blockIds[index])
            val icon = rootView.findViewById<ImageView>(iconIds[index])
            val count = rootView.findViewById<TextView>(countIds[index])

            block?.visibility = View.VISIBLE
            count?.text = kpiFormatter.formatKpiValue(kpi)

            // Loads the KPI icon at the icon's layout size. Only a failed load changes the
            // fallback path in the callback.
            loadResizedImageWithCallback(
                url = kpi.icon,
                imageView = icon,
                width = icon.layoutParams.width,
                height = icon.layoutParams.height,
                callback = object : ImageLoadCallbacks {
                    override fun onError(e: Exception?) {
                        // Skips the fallback when the fragment is no longer attached to a context.
                        val ctx = context ?: return
                        when (kpi.type) {
                            KpiType.KPI_TYPE_POINTS -> icon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.kpi_points_active))
                            KpiType.KPI_TYPE_BADGE -> icon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.kpi_achievements_active))
                            KpiType.KPI_TYPE_COMPLETED_TASKS -> icon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.kpi_tasks_active))
                            else -> {}
                        }
                        // The tint is applied on every failure, including unknown KPI types that
                        // received no fallback drawable.
                        icon.setColorFilter(kpiColor)
                    }
                }
            )
        }
    }

    private fun showWidgets() {
        childFragmentManager.commit {
            // The container's visibility is set by the fragment result listener registered in
            // onCreate.
            replace(
                R.id.fragmentContainerWidgets,
                WidgetsFragment::class.java,
                bundleOf(
                    Pair("widget_location_extra", "homepage")
                )
            )
        }
    }

    /**
     * The shimmer and the real header and list are mutually exclusive: exactly one of them is
     * visible at a time.
     */
    private fun setFeaturedLoading(loading: Boolean) {
        val featured = binding.featuredCommunities
        setShimmerVisible(featured.shimmerViewContainer.root, loading)
        featured.rlFeaturedCommunitiesHeader.visibility = if (loading) View.GONE else View.VISIBLE
        featured.rvFeaturedCommunities.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun observeTasks() {
        observeLiveDataFragment(taskViewModel.getProfileResult(), this) {
            // The main shimmer is hidden on the first emission of any kind, including Loading and
            // Error.
            binding.shimmerViewContainer.visibility = View.GONE
            when (it) {
                is Resource.Completed -> {
                    // Stored before the helpers below run, because updateGreeting and
                    // updateHeaderKpis read this field.
                    profile = it.data

                    profile.level?.color?.let { color ->
                        val borderColor = Color.parseColor(color)
                        binding.userAvatar.borderWidth = 3.dpToPx()
                        binding.userAvatar.setBorderColor(borderColor)
                    }

                    updateGreeting()

                    if (profile.useProfilePicture) {
                        // The logo becomes a shortcut to the profile screen only when the profile
                        // picture is used as the logo.
                        binding.logoImage.setOnClickListener {
                            openProfile()
                        }
                    }

                    // The logo shows either the user's avatar or the configured header logo,
                    // chosen by the same flag as the click listener above.
                    val logoUrl = if (profile.useProfilePicture) {
                        profile.avatar
                    } else {
                        parameters?.headerLogo?.value
                    }
                    loadImage(
                            url = logoUrl,
                            imageView = binding.logoImage,
                            width = binding.logoImage.layoutParams.width,
                            height = binding.logoImage.layoutParams.height
                        )

                    loadResizedImageWithCallback(
                        url = profile.avatar,
                        imageView = binding.userAvatar,
                        width = binding.userAvatar.layoutParams.width,
                        height = binding.userAvatar.layoutParams.height,
                        callback = object : ImageLoadCallbacks {
                            override fun onError(e: Exception?) {
                                val ctx = context ?: return
                                // If the avatar fails to load, a flat neutral color fills its
                                // place instead of the image.
                                binding.userAvatar.setImageDrawable(ColorDrawable(ContextCompat.getColor(ctx, R.color.n100)))
                            }
                        }
                    )

                    // Runs last, after the profile field holds this result.
                    updateHeaderKpis()
                }
                is Resource.Error -> showError(it.message)
                else -> {}
            }
        }
    }

    private fun loadFeaturedCommunities() {
        // Observation is attached first. The fetch then starts, and its results reach
        // handleCommunities.
        observeLiveDataFragment(featuredCommunitiesViewModel.getCommunities(), this, ::handleCommunities)
        featuredCommunitiesViewModel.fetchFeaturedCommunities()
    }

    private fun updateGreeting() {
        // Both placeholder spellings are supported, but only the first spelling found is replaced.
        // With a null fullName, "Hello %full_name%" becomes "Hello ". If the translated text has
        // no placeholder, it is shown unchanged.
        var text = translationsManager.getTranslationValueByKey(R.string.message_greeting_name)
        val description = profile.greetingText.orEmpty()
        text = when {
            text.contains("%fullName%") -> text.replace("%fullName%", profile.fullName.orEmpty())
            text.contains("%full_name%") -> text.replace("%full_name%", profile.fullName.orEmpty())
            else -> text
        }

        binding.helloText.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.helloText.text = text

        // Visibility is decided from the null-safe copy, while the view receives the raw value,
        // which may be null.
        binding.dailyInfoText.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
        binding.dailyInfoText.text = profile.greetingText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child widgets report whether they have content. A missing flag defaults to true, which
        // keeps the container hidden.
        childFragmentManager.setFragmentResultListener("widgets_fragment_result_key", this) { _, bundle ->
            val isEmpty = bundle.getBoolean("widgets_is_empty_extra", true)
            binding.fragmentContainerWidgets.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is active only while the
        // fragment is resumed.
        hostActivity.unregisterReceiver(taskAvailableReceiver)
    }

    override fun onResume() {
        // The receiver is registered before the profile reload starts, so a new-task broadcast
        // during the reload is still received.
        hostActivity.registerReceiver(
            taskAvailableReceiver,
            IntentFilter("broadcast_event_new_task_available")
        )
        taskViewModel.loadMyProfile()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainScreenBinding.bind(view)
        // The campaign banner appears only on this flavor and only when the configuration enables
        // the calendar. Success shows the campaign name and a week number derived from the
        // campaign start date, and Error shows a long toast.
        if (isFlavor("yanbal_pe")) {
            if (configuration?.config?.parameters?.showYanbalCalendar?.value == true) {
                campaignViewModel.loadCampaign()

                observeLiveDataFragment(campaignViewModel.getCampaign(), this) {
                    when (it) {
                        is CampaignState.Success -> {
                            val campaign = it.campaign
                            val weekOfProgram = getWeekNumber(campaign.startDate)
                            binding.ynbCampaignName.visibility = View.VISIBLE
                            binding.ynbCampaignWeek.visibility = View.VISIBLE
                            binding.ynbCampaignName.setText(campaign.name)
                            binding.ynbCampaignWeek.setTranslatedText(
                                R.string.label_company_week_number,
                                weekOfProgram
                            )
                        }
                        is CampaignState.Error -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }

        // This shimmer keeps running until the profile LiveData first emits in observeTasks.
        binding.shimmerViewContainer.startShimmer()

        binding.userAvatar.onClick { openProfile() }
        binding.chatBot.onClick {
            // The view model is notified on every click, even when no link is configured. A link
            // that no app can open shows a toast instead of crashing.
            campaignViewModel.onChatBotClicked()
            chatBotLink?.toUri()?.let {
                try {
                    startActivity(createChooserIntent(it))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The button is hidden for a null or blank link, so the click handler is reachable only
        // when a link exists.
        binding.chatBot.visibility = if (chatBotLink.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.chatBot.background.applyTint(secondaryColor, Color.TRANSPARENT)

        binding.chatBotIcon.let {
            // The bundled messenger icon is used when no icon URL is configured, and also when
            // Picasso fails to load the configured one.
            if (chatBotIcon.isNullOrBlank()) {
                it.setImageResource(R.drawable.ic_fb_messenger)
            } else {
                Picasso.get()
                    .load(chatBotIcon)
                    .error(R.drawable.ic_fb_messenger)
                    .into(binding.chatBotIcon)
            }
        }

        binding.mainHeaderContent.setBackgroundColor(headerBackgroundColor)

        // The border uses the on-header color at 10% alpha, so the borders follow whatever header
        // palette is configured.
        val strokeColor = onHeaderBackgroundColor.withAlpha(0.1f)
        val borderWidth = 1.dpToPx()
        listOf(
            binding.secondBlock,
            binding.firstBlock,
            binding.thirdBlock,
            binding.logoContainer,
        ).forEach {
            // The background is mutated before the stroke is applied, so other views sharing the
            // same drawable are not restyled.
            it.background.mutate().applyStroke(
                strokeColor,
                borderWidth
            )
        }

        binding.btnNotifications.let {
            it.strokeColor = ColorStateList.valueOf(strokeColor)
            it.iconTint = ColorStateList.valueOf(onHeaderBackgroundColor)
            it.onClick { startActivity(Intent(requireContext(), NCenterScreen::class.java)) }
        }

        binding.btnSearch.let {
            it.strokeColor = ColorStateList.valueOf(strokeColor)
            it.iconTint = ColorStateList.valueOf(onHeaderBackgroundColor)
            it.onClick { openGlobalSearch() }
        }

        binding.helloText.setTextColor(onHeaderBackgroundColor)
        binding.dailyInfoText.setTextColor(onHeaderBackgroundColor)

        binding.featuredCommunities.tvSeeAll.let {
            it.setTranslatedText(R.string.button_see_all, -1)
            it.setTextColor(secondaryColor)
            it.onClick {
                // The community list is reached through the activity's navigation host. That host
                // is looked up lazily and may be null.
                navigationController.navigateToAction(
                    R.id.action_open_fragmentMenuCommunity,
                    navController = navigationHost
                )
            }
        }

        binding.featuredCommunities.tvFeaturedCommunities.setTranslatedText(R.string.label_featured_communities, -1)
        binding.featuredCommunities.rvFeaturedCommunities.adapter = communitiesAdapter

        // The child fragments are attached before the observers start, so the widget container
        // exists when the widgets report their result.
        showGroupedPage()
        showWidgets()

        observeTasks()
        loadFeaturedCommunities()
    }

    /**
     * BaseFragment uses this value to decide whether to refresh when the fragment resumes.
     */
    override fun shouldRefreshOnResume(): Boolean = enabled
}
