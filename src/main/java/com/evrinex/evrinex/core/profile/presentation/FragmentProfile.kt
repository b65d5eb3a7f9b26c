/*
 * Shows a user's profile screen: a collapsing header with avatar, cover, name, level badge and KPI
 * row, an action button, and a tab pager of profile sections. onCreateView builds the views once,
 * asks ProfileViewModel to load the profile for the argument user id, and then reacts to its state
 * and one-shot events. A successful load fills the header and, when permitted, the tabs. The app
 * bar's scroll offset drives avatar scaling, header fades and the collapsed title. Child screens
 * for the avatar and profile editing report back through one result launcher, and their result
 * code selects which images or fields to refresh.
 */
package com.evrinex.evrinex.core.profile.presentation

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration

import app.profile.fields.KpiAdapter
import app.profile.fields.ProfileTabsPagerAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.chat.model.Conversation
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import com.evrinex.evrinex.core.common.utils.loadImage
import app.resource.Resource
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.profile.model.AvatarArgs
import com.yanbal.android.maya.pe.R

import app.ui.binding.ProfileBinding

import de.hdodenhof.circleimageview.CircleImageView

import app.ui.observeEvent
import app.ui.observeState
import app.ui.onClick
import app.ui.parseColorOrDefault

import kotlin.math.abs
import kotlin.math.roundToInt

import app.ui.listeners.TabSelectedListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.profile.ContactDialog
import app.profile.ProfileViewModel

class FragmentProfile : BaseScreenFragment(R.layout.fragment_profile) {

    /**
     * Inflated only once per fragment instance; onCreateView checks isInitialized so a returning
     * view reuses it.
     */
    private lateinit var binding: ProfileBinding

    private val viewModel by viewModel<ProfileViewModel>()

    /**
     * Bundle.getLong returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private val argUserId: Long? by lazy { arguments?.getLong("user_id_extra") }
    private val currentProfileManager: CurrentProfileManager by inject()
    /**
     * Lazy, so the id is read on first access and kept even if the current user changes later.
     */
    private val currentUserId: Long? by lazy { currentProfileManager.currentUser?.id }
    private val permissionsManager: PermissionsManager by inject()
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }
    /**
     * Lazy and uses requireContext, so it must first be read while the fragment is attached.
     * R.color.brand_secondary is the default passed to parseColorOrDefault.
     */
    private val secondaryColor: Int by lazy {
        parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    private val onSecondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.onSecondaryColor.parseColorOrDefault(requireContext(), R.color.on_secondary)
    }

    private var selectedTabName: String? = null
    private var tabCount = 0
    private var avatarSizePx = 0f
    private var smallAvatarSizePx = 0f
    /**
     * Registered as a field so it exists before the fragment is created. The avatar screen and the
     * edit-profile screen share it, and handleActivityResult tells their results apart by result
     * code.
     */
    private val activityLauncher = registerForActivityResult(StartActivityForResult()) { handleActivityResult(it) }
    private val marginSmall: Float by lazy { resources.getDimension(R.dimen.margin_s) }
    private var collapsedOffset = 0f
    private var scrollScale = 0f
    /**
     * Guards the one-time computation of collapsedOffset and scrollScale in the offset listener,
     * where the toolbar already has a measured height.
     */
    private var layoutMeasured = false
    private val borderWidthLarge: Int by lazy { resources.getDimension(R.dimen.border_6).roundToInt() }
    private val borderWidthSmall: Int by lazy { resources.getDimension(R.dimen.border_1).roundToInt() }
    private val headerKpiAdapter by lazy { KpiAdapter() }
    /**
     * First is the collapse state (0, 1 or 2). Second is 1 right after a state change and 0
     * otherwise, and it is carried into the next comparison.
     */
    private var lastCollapseState: Pair<Int, Int>? = null

    /* ---------------- VIEWS ---------------- */
    private fun setupViews() {
        // Pixel sizes of the expanded and collapsed avatar, interpolated between in
        // applyAvatarTransform.
        avatarSizePx = resources.getDimension(R.dimen.image_view_120)
        smallAvatarSizePx = resources.getDimension(R.dimen.image_view_24)

        binding.ivBackButton.onClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The ViewModel answers through getAvatarArgs, which opens the avatar screen in
        // onAvatarClicked.
        binding.ivUserAvatar.onClick { viewModel.publishAvatarArgs() }

        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (!layoutMeasured) {
                scrollScale = 2f

                // Computed once from the toolbar height. For example, a 56 px toolbar and a 24 px
                // small avatar give (56 - 24) * 2 = 64.
                collapsedOffset =
                    (binding.toolbar.height - smallAvatarSizePx) * scrollScale

                layoutMeasured = true
            }

            // Normalises the offset to 0 when expanded and 1 when fully collapsed; verticalOffset
            // is negative while scrolling up, hence abs.
            val offset = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())

            updateCollapseState(offset)
        }

        binding.loader.indeterminateTintList = ColorStateList.valueOf(secondaryColor)
        binding.tvNoData.setTranslatedText(R.string.label_no_data, -1)
    }

    private fun updateCollapseState(offset: Float) {
        // At exactly 0.9 the first range matches, so the large border wins at the boundary.
        if (offset in 0f..0.9f) {
            binding.ivUserAvatar.alpha = 1f
            binding.ivUserAvatar.setBorderWidth(borderWidthLarge)
        } else if (offset in 0.9f..1f) {
            binding.ivUserAvatar.setBorderWidth(borderWidthSmall)
        }

        // The second slot of the previous pair is reused, so a repeated state only counts as
        // unchanged once the flag has gone back to 0.
        val prevScrollOffset = lastCollapseState?.second ?: 0

        // 0 = expanded, 1 = collapsed, 2 = fully expanded at rest
        val newState =
            when {
                offset == 0f -> 2 to prevScrollOffset
                offset < 0.8f -> 0 to prevScrollOffset
                else -> 1 to prevScrollOffset
            }

        // On the very first offset callback lastCollapseState is null, so no animation runs and
        // only the initial state is recorded. Later, the effects run once per transition. For
        // example, (0,0) at offset 0.85 gives (1,0), which differs, so the header fades and the
        // state becomes (1,1). The next call yields (1,1), which is equal, and the state is stored
        // as (1,0).
        if (lastCollapseState != null && lastCollapseState != newState) {
            when (newState.first) {
                0 -> {
                    animateHeaderAlpha(1f)
                    binding.tvFullNameTop.visibility = View.INVISIBLE
                    // The divider only returns when there is more than one tab, matching
                    // setupTabs.
                    binding.bottomDivider.isVisible = tabCount > 1
                }

                1 -> {
                    animateHeaderAlpha(0f)
                    binding.tvFullNameTop.run {
                        // Made visible at zero alpha and then faded in over 500 ms, so the title
                        // does not pop in.
                        isVisible = true
                        alpha = 0f
                        animate().setDuration(500L).alpha(1f)
                    }
                    binding.bottomDivider.isVisible = false
                }

                2 -> {
                    // Only the fully expanded rest state resets scale; the transform below resets
                    // translation alone when offset is 0.5 or less.
                    binding.ivUserAvatar.translationY = 0f
                    binding.ivUserAvatar.translationX = 0f
                    binding.ivUserAvatar.scaleX = 1f
                    binding.ivUserAvatar.scaleY = 1f
                }
            }

            lastCollapseState = newState.first to 1
        } else {
            lastCollapseState = newState.first to 0
        }

        // Runs on every offset change, independent of whether the state changed.
        applyAvatarTransform(offset)
    }

    /**
     * Fades the expanded-only header elements together over 250 ms; a value of 0 hides them
     * without changing their visibility.
     */
    private fun animateHeaderAlpha(alpha: Float) =
        with(binding) {
            ivCover.animate().setDuration(250L).alpha(alpha)
            tvLevel.animate().setDuration(250L).alpha(alpha)
            tvFullName.animate().setDuration(250L).alpha(alpha)
            ivBackButtonOverlay.animate().setDuration(250L).alpha(alpha)
            bottomDivider.animate().setDuration(250L).alpha(alpha)
        }

    private fun applyAvatarTransform(offset: Float): CircleImageView =
        with(binding) {
            ivUserAvatar.apply {
                if (offset > 0.5f) {
                    // Maps offset 0.5..1 onto progress 0..1 because scrollScale is 2. Offset 0.75
                    // gives progress 0.5.
                    val progress = (offset - 0.5f) * scrollScale
                    // For example, with a 300 px avatar and a 60 px small one at progress 0.5, the
                    // size is 300 - 240 * 0.5 = 180.
                    val newSize = avatarSizePx - (avatarSizePx - smallAvatarSizePx) * progress

                    // Size is applied as a scale relative to the view's laid-out size rather than
                    // by changing layout params.
                    scaleX = newSize / width
                    scaleY = newSize / height

                    // Moves the avatar left by half the collapsed title width, less a small
                    // margin, so it ends up beside that title.
                    val translateX = -(tvFullNameTop.width / 2 - marginSmall)
                    val translateY =
                        appBarLayout.totalScrollRange / 2 -
                                collapsedOffset -
                                newSize - (avatarSizePx / 2 - marginSmall)
                    this.translationX = translateX * progress
                    this.translationY = translateY * progress
                    // Pushes the collapsed title right by the current avatar size times progress,
                    // leaving room for the shrinking avatar.
                    tvFullNameTop.translationX = newSize * progress
                } else {
                    layoutParams
                    translationX = 0f
                    translationY = 0f
                }
            }
        }

    /* ---------------- OBSERVERS ---------------- */
    private fun observeViewModel() {
        // Loading hides the app bar behind the loader. Error logs the screen view itself, since no
        // tabs will be set up to log it later.
        viewModel.getProfileResult().observeState(this) { result ->
            when (result) {
                is Resource.Completed -> bindProfile(result.data)

                is Resource.Error -> {
                    logScreenView()
                    updateTabsVisibility(false)
                    showError(result.message)
                }

                is Resource.Loading -> updateTabsVisibility(true)
            }
        }
        viewModel.getConversationResult().observeEvent(this, ::onConversationReceived)
        viewModel.getAvatarArgs().observeEvent(this, ::onAvatarClicked)
        // The refresh signal opens the edit-profile screen.
        viewModel.getRefreshSignal().observeEvent(this) { startEditProfile() }
        // Contact methods arrive as an event after the action button asks loadContactMethods.
        viewModel.getCommunicationMethods().observeEvent(this) { showCommunicationMethods(it) }
    }

    /* ---------------- PROFILE ---------------- */
    private fun bindProfile(profile: Profile) {
        // Passing isMyProfile here selects the permission-aware branch of updateTabsVisibility for
        // other users.
        updateTabsVisibility(
            isLoading = false,
            noTabs = profile.profileTabs.isEmpty(),
            isMyProfile = (currentUserId == profile.id)
        )
        loadImage(profile.avatar, binding.ivUserAvatar)
        loadImage(profile.cover, binding.ivCover)
        bindName(profile)
        bindLevel(profile)
        setupActionButton(profile)

        // A new divider decoration is added on every bindProfile call.
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        binding.rvHeaderKpi.addItemDecoration(itemDecoration)
        binding.rvHeaderKpi.adapter = headerKpiAdapter
        headerKpiAdapter.submitList(profile.headerKpi)

        // Other users' profiles without read permission get no tabs, so the screen view is logged
        // here instead of on tab selection.
        if ((profile.id != currentUserId) && !permissionsManager.canReadAnotherUserWidget()) {
            logScreenView()
        } else {
            setupTabs(profile)
        }
    }

    private fun bindName(profile: Profile) {
        // Uses the server's full name when present. Otherwise it joins first and last name with a
        // space and trims.
        val fullName = profile.fullName ?: listOf(profile.firstName, profile.lastName).joinToString(" ").trim()
        binding.tvFullName.text = fullName
        binding.tvFullNameTop.text = fullName
    }

    private fun bindLevel(profile: Profile) {
        // With no level the badge keeps whatever visibility it had; it is only ever shown here.
        profile.level?.let {
            binding.tvLevel.run {
                isVisible = true
                text = it.title
                // Color.parseColor expects a string such as "#RRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(it.color))
            }
        }
    }

    private fun setupActionButton(profile: Profile) = with(binding.btnAction) {
        val isMyProfile = profile.id == currentUserId

        // Own profile shows an edit label. For other users it shows "contact" when the contact
        // card has at least one method, and "send message" otherwise.
        val labelRes =
            if (isMyProfile) {
                R.string.label_profile_settings_edit_profile
            } else {
                if (
                    profile.contactCard
                        ?.communicationMethods
                        ?.isNotEmpty() == true
                ) {
                    R.string.label_contact
                } else {
                    R.string.button_send_message
                }
            }

        val labelText = translationsManager.getTranslationValueByKey(labelRes)
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_settings_outline_24)

        backgroundTintList = ColorStateList.valueOf(secondaryColor)
        setTextColor(ColorStateList.valueOf(onSecondaryColor))

        // Visible for one's own profile, or for another user who has contact methods or a
        // conversation URL. For example, a user with no methods but a conversation URL gets a
        // visible "send message" button.
        val showActionButton = isMyProfile ||
                (profile.contactCard
                    ?.communicationMethods
                    ?.isNotEmpty() == true) ||
                profile.conversationUrl != null
        isVisible = showActionButton
        text = labelText

        // The settings icon is set only for one's own profile; iconTint below applies either way.
        if (isMyProfile) {
            this.icon = icon
        }

        iconTint = ColorStateList.valueOf(onSecondaryColor)

        // The ViewModel decides what the click means from isMyProfile, answering with a refresh
        // signal, contact methods or a conversation.
        onClick { viewModel.loadContactMethods(isMyProfile) }
    }

    /* ---------------- TABS ---------------- */
    private fun updateTabsVisibility(
        isLoading: Boolean,
        noTabs: Boolean = true,
        isMyProfile: Boolean? = null
    ) {
        binding.appBarLayout.isVisible = !isLoading
        binding.loaderContainer.isVisible = isLoading
        // Another user's profile: the pager, tabs and divider follow the read permission. The
        // empty state shows when there are no tabs or no permission.
        if (isMyProfile != null && !isMyProfile) {
            val canRead = permissionsManager.canReadAnotherUserWidget()
            binding.viewPager.isVisible = canRead
            binding.tabs.isVisible = canRead
            binding.bottomDivider.isVisible = canRead
            binding.emptyStateContainer.isVisible = noTabs || !canRead
        } else {
            // Loading and Error pass no profile, so they land here. On Error (isLoading false,
            // noTabs defaults to true) the empty state shows and the tabs hide.
            binding.emptyStateContainer.isVisible = noTabs && !isLoading
            binding.tabs.isVisible = !noTabs
            binding.viewPager.isVisible = !noTabs
            binding.bottomDivider.isVisible = !noTabs
        }
    }

    private fun setupTabs(profile: Profile, tabIndex: Int = 0) {
        tabCount = profile.profileTabs.size
        val adapter =
            ProfileTabsPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                profile,
                profile.profileTabs
            )

        binding.viewPager.apply {
            // Keeps two pages on each side alive, so nearby tabs do not rebuild on swipe.
            offscreenPageLimit = 2
            isVisible = true
            this.adapter = adapter
            // Disables the pager's own state saving, so after recreation the page comes from
            // tabIndex rather than restored state.
            isSaveEnabled = false
            setCurrentItem(tabIndex)
        }

        binding.tabs.apply {
            val isVisible = tabCount > 1
            binding.bottomDivider.isVisible = isVisible
            this.isVisible = isVisible
            setSelectedTabIndicatorColor(secondaryColor)
            setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.text),
                secondaryColor
            )
            // Records the tab title for createScreenBundle before logging, so each screen-view
            // event carries the selected tab.
            addOnTabSelectedListener(object : TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTabName = tab.getText().toString()
                    logScreenView()
                }
            })

            // Up to three tabs keep the default mode; four or more switch to scrollable.
            if (tabCount > 3) tabMode = TabLayout.MODE_SCROLLABLE

            // Tab titles come from profileTabs by pager position, so the adapter and titles must
            // use the same list order.
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.setText(profile.profileTabs[position].title)
            }.attach()
        }
    }

    /* ---------------- EVENTS ---------------- */
    private fun onAvatarClicked(args: AvatarArgs) {
        val intent = Intent(requireContext(), AvatarScreen::class.java).apply {
            putExtra("avatar_args_extra", args)
        }
        activityLauncher.launch(intent)
    }

    private fun onConversationReceived(conversation: Resource<Conversation>) {
        when (conversation) {
            is Resource.Completed -> {
                Intent(requireContext(), MessagingActivity::class.java).apply {
                    putExtra(
                        "intent_extra_conversation_id",
                        conversation.data.id
                    )
                    // startActivity is called inside apply once the conversation id extra is set.
                    startActivity(this)
                }
            }

            is Resource.Error -> showError(conversation.message)
            is Resource.Loading -> Unit
        }
    }

    /* ---------------- NAV ---------------- */
    private fun startEditProfile() {
        val intent = Intent(requireContext(), EditProfileScreen::class.java)
        activityLauncher.launch(intent)
    }

    private fun showCommunicationMethods(
        methods: List<CommunicationMethodUI>
    ) {
        // Methods go in through arguments under a fixed key that ContactDialog reads.
        val sheet = ContactDialog().apply {
            arguments = bundleOf(
                "communication_methods_extra" to methods
            )
        }
        sheet.show(
            childFragmentManager,
            ContactDialog::class.java.simpleName
        )
    }

    /* ---------------- CALLBACKS ---------------- */
    private fun handleActivityResult(result: ActivityResult) {
        // On API 33 and up, uses the type-safe getter. Older versions use the deprecated one and
        // cast, giving null when the extra is missing or of another type.
        fun updatedProfile(intent: Intent): Profile? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("profile_updated_extra", Profile::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("profile_updated_extra") as? Profile
            }

        // Results without an Intent are ignored entirely, whatever their code.
        val intent = result.data ?: return
        when (result.resultCode) {
            // A plain RESULT_OK is handled like an avatar change.
            Activity.RESULT_OK, RESULT_CODE_AVATAR -> {
                val avatarUrl = intent.getStringExtra("avatar_url_extra")
                loadImage(avatarUrl, binding.ivUserAvatar)
            }

            RESULT_CODE_COVER -> {
                val coverUrl = intent.getStringExtra("cover_url_extra")
                loadImage(coverUrl, binding.ivCover)
            }

            RESULT_CODE_EDIT_PROFILE -> {
                // Rebinds the header fields and pushes the edited profile into the ViewModel so
                // later state uses it.
                updatedProfile(intent)?.let { profile ->
                    bindName(profile)
                    loadImage(profile.avatar, binding.ivUserAvatar)
                    loadImage(profile.cover, binding.ivCover)
                    bindLevel(profile)
                    viewModel.setProfile(profile)
                }
                // Returns early so the trailing name rebind does not run twice for an edit.
                return
            }

            RESULT_CODE_AVATAR_AND_COVER -> {
                val avatarUrl = intent.getStringExtra("avatar_url_extra")
                val coverUrl = intent.getStringExtra("cover_url_extra")
                loadImage(avatarUrl, binding.ivUserAvatar)
                loadImage(coverUrl, binding.ivCover)
            }
        }

        // Any other result may still carry an updated profile name
        updatedProfile(intent)?.let { bindName(it) }
    }

    private fun loadImage(imageUrl: String?, view: ImageView) {
        // Passes the view's layout-param width and height as the requested image size.
        loadImage(imageUrl, view, view.layoutParams.width, view.layoutParams.height)
    }

    override fun createScreenBundle(screenName: String?): Bundle {
        // Both ids null also counts as one's own profile.
        val isMyProfile = currentUserId == argUserId
        val section = if (isMyProfile) "my_profile" else "user_profile"
        val screenCategory = if (isMyProfile) "My profile" else "User profile"
        // The category string replaces the caller's screenName; the tab name and section are added
        // on top.
        return super.createScreenBundle(screenCategory).apply {
            putString(InteractionParam.TAB_NAME.toAnalyticsParam(), selectedTabName)
            putString(InteractionParam.SECTION.toAnalyticsParam(), section)
        }
    }

    /* ---------------- LIFECYCLE ---------------- */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view after back navigation reuses the existing binding. Setup, the load and
        // observer registration therefore run once per fragment instance.
        if (!::binding.isInitialized) {
            binding = ProfileBinding.inflate(inflater, container, false)
            setupViews()
            argUserId?.let(viewModel::loadProfile)
            observeViewModel()
        }
        return binding.root
    }

    companion object {
        private const val RESULT_CODE_AVATAR = 111
        private const val RESULT_CODE_COVER = 222
        /**
         * The only public code, so other screens can return it to request an edit-profile refresh.
         */
        const val RESULT_CODE_EDIT_PROFILE = 359
        private const val RESULT_CODE_AVATAR_AND_COVER = 444
    }
}
