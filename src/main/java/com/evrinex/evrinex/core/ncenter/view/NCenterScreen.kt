/*
 * Shows the notification center list and lets the user filter it, delete entries, mark them read
 * and open the destination of a tapped notification. onCreate builds an adapter whose events are
 * passed to the view model, wires the toolbar buttons, observes the view model's state and the
 * badge state, and then requests page 1 and the notification config. Each list that arrives goes
 * through submitList and then updateContent, which sets the empty state, the clear-filters button,
 * the filter icon style and the mark-all button. openNotificationTarget picks a destination by
 * item type. With no target link it handles review, badge and level items in place; otherwise it
 * takes an id from the link's path and starts the matching screen or hands the link on.
 */
package com.evrinex.evrinex.core.ncenter.view

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.badges.BadgeDetailsDialog
import todo.filter.ListFilterDialog
import level.LevelDetailsDialog
import app.ncenter.adapter.NCenterAdapter
import app.ncenter.adapter.NotificationEvent
import app.ncenter.presentation.NotificationEvent as NCenterState
import app.resource.Resource
import app.ui.DrawableColorUtils
import app.ui.DeepLinkHandler
import app.content2.IntentFactory
import app.ui.ViewUtils
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import databinding.NCenterBinding
import ncenter.viewmodel.NCenterViewModel
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.core.ncenter.model.NCenterItemType
import com.evrinex.core.ncenter.model.NotificationIds
import com.evrinex.core.settings.model.Type
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.level.refactor.UserLevelEntity
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import com.evrinex.evrinex.core.common.customs.views.StickyRecyclerView
import com.evrinex.evrinex.core.common.view.ui.ProfileActivity
import com.evrinex.evrinex.core.common.view.ui.setupToolbar
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.digest.DigestViewScreen
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.settings.ui.NotificationTransportSettings
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NCenterScreen : ProfileActivity() {

    private val viewModel: NCenterViewModel by viewModel()
    private val notificationService: DeepLinkHandler by inject()
    /**
     * Nullable so the state observer and markAllAsRead can use safe calls; it is assigned once in
     * onCreate, before any observer is registered.
     */
    private var adapter: NCenterAdapter? = null
    /**
     * Reads showBackButton, which is initialised to true with the other properties, so the value
     * is ready by the time this is called.
     */
    override fun shouldShowBackButton(): Boolean = showBackButton

    private lateinit var binding: NCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every adapter event is turned into a view-model call, except NotificationClicked, which
        // is handled on this screen.
        val notificationsAdapter = NCenterAdapter { event ->
            when (event) {
                is NotificationEvent.DeleteClicked -> {
                    viewModel.deleteNotifications(event.position)
                }

                is NotificationEvent.DeleteSectionClicked -> {
                    viewModel.deleteSection(event.headerPosition)
                }

                is NotificationEvent.MarkAsReadClicked -> {
                    viewModel.markNotificationsAsRead(event.notificationIds)
                }

                is NotificationEvent.NotificationClicked -> {
                    openNotificationTarget(event.item)
                }

                is NotificationEvent.Empty -> {
                    // An Empty event is treated as a request for more. The page counter is raised
                    // first, so the fetch asks for the next page with the filters currently
                    // selected.
                    viewModel.page += 1
                    viewModel.getNotifications(viewModel.page, viewModel.selectedFilters)
                }
            }
        }

        this.adapter = notificationsAdapter

        binding.toolbar.setupToolbar(this, false, colorSecondary, -1)
        ViewUtils.setOnClick(binding.filterIcon){
            showFilterSelector()
        }

        // This starts from the permission check. The configLoaded observer below updates it
        // once the config has loaded, still requiring the permission.
        binding.settingsIcon.isVisible = permissionsManager.canManageNotificationSettings()
        ViewUtils.setOnClick(binding.settingsIcon){
            openNotificationSettings()
        }

        ViewUtils.setOnClick(binding.buttonMarkAllAsRead){
            markAllAsRead()
        }

        ViewUtils.setOnClick(binding.searchIcon){
            onSearchClick()
        }

        binding.screenTitle.setTranslatedText(R.string.label_profile_settings_notifications, -1)

        // The mark-all button background is tinted with colorSecondary at 8% opacity, while its
        // label below uses the full colour.
        DrawableColorUtils.applyTint(
            binding.buttonMarkAllAsRead.background,
            DrawableColorUtils.withOpacity(colorSecondary,0.08f),
            0
        )
        binding.markAllAsReadText.setTranslatedText(R.string.button_mark_all_as_read, -1)
        binding.markAllAsReadText.setTextColor(colorSecondary)

        val listVertical = binding.notificationsList
        listVertical.layoutManager = LinearLayoutManager(this)
        listVertical.adapter = notificationsAdapter

        // The layout inflates the list as the sticky-header RecyclerView.
        (listVertical as StickyRecyclerView).setStickyAdapter(notificationsAdapter)

        // Clearing filters shows the shimmer and applies an empty filter list. The shimmer is
        // hidden again only by a NotificationsReceived state.
        binding.clearFiltersButton.setOnClickListener {
            binding.shimmerViewContainer.setShimmerVisible(true)
            viewModel.applyFilters(emptyList())
        }

        observeLiveDataActivity(viewModel.state, this) { event ->
            when (event) {
                is NCenterState.NotificationsReceived -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    adapter?.submitList(event.items)
                    updateContent(event.items)
                }
                is NCenterState.NotificationTypesReceived -> {
                    // The filter control appears only once the view model holds notification
                    // types. Until then it stays in the layout's default state.
                    binding.filterIconContainer.isVisible = viewModel.notificationTypes != null
                }

                is NCenterState.NotificationsDeleted -> {
                    // Deletion results go through the same updateContent path, but the shimmer is
                    // left alone because deleting never shows it.
                    adapter?.submitList(event.notificationsList)
                    updateContent(event.notificationsList)
                }

                is NCenterState.Error -> {
                    Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Badge data is requested by openNotificationTarget for badge notifications. A completed
        // load opens the details dialog with a one-item list at position 0. A completed load with
        // null data shows nothing.
        observeEventActivity(badgeViewModel.singleBadgeState, this) { event ->
            when (event) {
                is Resource.Completed -> {
                    val badge =
                        event.data ?: return@observeEventActivity
                    val fragment = BadgeDetailsDialog()
                    val bundle = Bundle().apply {
                        putInt("selected_report_position", 0)
                        putParcelableArrayList("badge_list_extra", arrayListOf(badge))
                    }
                    fragment.arguments = bundle
                    fragment.show(
                        supportFragmentManager,
                        "badge_details_fragment"
                    )
                }

                is Resource.Error -> {
                    showToast(event.message)
                }

                Resource.Loading -> Unit
            }
        }

        // Hides the settings icon again if the config fails to load, even when the permission is
        // granted.
        observeEventActivity(viewModel.configLoaded, this) { isLoaded ->
            binding.settingsIcon.isVisible = isLoaded && permissionsManager.canManageNotificationSettings()
        }

        // The first page is always requested as 1, and the config load follows it.
        viewModel.getNotifications(1)
        viewModel.loadNotificationConfig()
    }

    /**
     * Runs for both freshly received and post-deletion lists, so every visible control matches the
     * latest list and filter state.
     */
    private fun updateContent(items: List<NCenterItem>) {
        applyButtonStyles()

        binding.emptyContentRoot.isVisible = items.isEmpty()
        binding.notificationsList.isVisible = items.isNotEmpty()
        binding.clearFiltersButton.isVisible = viewModel.isFiltered

        updateFilterIcon(items.size)
        updateMarkAllAsReadVisibility(items)
    }

    /**
     * There are three cases. With no items and no filters, the icon is disabled and keeps the gray
     * DST_IN filter, even though the later else branch swaps in the black drawable. With filters
     * active, the icon is enabled and shows the white drawable on its background, with the filter
     * cleared. With items and no filters, it shows the black drawable with no tint.
     */
    private fun updateFilterIcon(size: Int) {
        val hasFilters = viewModel.isFiltered
        binding.filterIcon.isEnabled = hasFilters || size != 0
        if (size == 0 || hasFilters) {
            binding.filterIcon.setColorFilter(
                ContextCompat.getColor(this, R.color.gray_color_opacity_60),
                PorterDuff.Mode.DST_IN
            )
        } else {
            binding.filterIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.baseline_filter_list_black_24
                )
            )
            binding.filterIcon.clearColorFilter()
        }

        binding.filterIconBackground.visibility =
            if (hasFilters) View.VISIBLE else View.GONE

        if (hasFilters) {
            binding.filterIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.baseline_filter_list_white
                )
            )
            binding.filterIcon.clearColorFilter()
        } else {
            binding.filterIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.baseline_filter_list_black_24
                )
            )
        }
    }

    /**
     * Header and Loader rows are list scaffolding, so they are excluded. A remaining item counts
     * as unread when readAt is null or empty.
     */
    private fun updateMarkAllAsReadVisibility(notifications: List<NCenterItem>) {
        val unreadNotifications = notifications
            .filterNot { it is NCenterItem.Header || it is NCenterItem.Loader }
            .filter { it.readAt.isNullOrEmpty() }
        binding.buttonMarkAllAsRead.isVisible = unreadNotifications.isNotEmpty()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is handled by the back dispatcher. The result of super is still returned, so
            // the base class sees the item too.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openExternalLink(targetLink: String) {
        notificationService.openUrl(targetLink)
    }

    /**
     * The dialog gets copies of the types made with copy(). When the view model has no types, no
     * arguments are set.
     */
    private fun showFilterSelector() {
        val dialog = ListFilterDialog<NCenterItemType>()

        viewModel.notificationTypes?.typesList?.let {
            dialog.arguments = bundleOf(
                "filters_list" to it.map { filter -> filter.copy() },
                "filters_title" to R.string.label_profile_settings_notifications
            )
        }

        // Applying a selection shows the shimmer and empties the list before the filtered fetch,
        // so stale rows are never shown under the new filters.
        dialog.setOnApplyListener { selected ->
            binding.shimmerViewContainer.setShimmerVisible(true)
            adapter?.submitList(emptyList())
            viewModel.applyFilters(selected)
        }

        dialog.show(supportFragmentManager, "ListFilterSelector")
    }

    private fun markAllAsRead() {
        // Only items with a positive notificationId and a null or empty readAt are sent. If the adapter is
        // null, the id list passed on is null.
        val selectedIds = adapter?.currentList
            ?.filter { it.notificationId > 0 && it.readAt.isNullOrEmpty() }
            ?.map { it.notificationId }
        viewModel.markNotificationsAsRead(NotificationIds(selectedIds))
    }

    /**
     * When there is no link, only three item types get a destination. Any other type does nothing.
     */
    private fun openNotificationTarget(targetItem: NCenterItem) {
        val targetLink = targetItem.targetLink

        if (targetLink.isNullOrEmpty()) {
            if (targetItem is NCenterItem.TaskInReviewNotification) {
                startActivity(Intent(this, ReportReviewScreen::class.java))
                return
            }

            if (targetItem is NCenterItem.BadgeNotification) {
                // Returns silently when there is no current user or the badge has no id. Otherwise
                // the dialog opens later from the singleBadgeState observer.
                val userId = userManager.currentUser?.id
                    ?: return
                val badgeId = targetItem.data.badge?.id
                    ?: return
                badgeViewModel.loadSingleBadge(userId, badgeId)
                return
            }
            if (targetItem is NCenterItem.LevelNotification) {
                // The level dialog is built only from the title and colour. If either is missing,
                // it returns before anything is shown.
                val levelEntity = FirebaseLevelEntity()
                val level = UserLevelEntity()
                level.title = targetItem.data.level?.title ?: return
                level.color = targetItem.data.level?.color ?: return
                levelEntity.level = level
                LevelDetailsDialog.newInstance(levelEntity, null).show(
                    supportFragmentManager,
                    LevelDetailsDialog::class.java.simpleName
                )
                return
            }
        } else {
            // Example: ".../tasks/42/view" gives the path "/tasks/42/view". Removing the suffix
            // leaves "/tasks/42", so the id is "42". A link with an empty path gives "0".
            val uri = Uri.parse(targetLink)
            var path = uri.path
            // The target id is the last path segment, without a trailing "/view".
            val id = if (path.isNullOrEmpty()) {
                "0"
            } else {
                path = path.removeSuffix("/view")
                path.substring(path.lastIndexOf('/') + 1)
            }

            when (targetItem) {
                is NCenterItem.TaskAvailableNotification,
                is NCenterItem.TaskCompletedNotification,
                is NCenterItem.TaskReportApprovedNotification,
                is NCenterItem.TaskReportRejectedNotification,
                    -> {
                    // Task-type notifications send the id under "user_task_extra_id". Comment
                    // replies on tasks use "selected_task_extra_id" instead.
                    openTaskDetails(id, "user_task_extra_id")
                }

                is NCenterItem.TaskInReviewNotification -> {
                    startActivity(Intent(this, ReportReviewScreen::class.java))
                }

                is NCenterItem.CommentReplyNotification -> {
                    // This checks the path with "/view" already removed. "/discussions" is tested
                    // before "/tasks", and a path with neither opens nothing.
                    if (path != null) {
                        if (path.contains("/discussions")) {
                            startActivity(IntentFactory.createDiscussionIntent(this, id.toLong()))
                        } else if (path.contains("/tasks")) {
                            openTaskDetails(id, "selected_task_extra_id")
                        }
                    }
                }

                is NCenterItem.NewPostNotification,
                is NCenterItem.NewPostCommentNotification,
                    -> {
                    startActivity(IntentFactory.createDiscussionIntent(this, id.toLong()))
                }

                is NCenterItem.MessageNotification -> {
                    val intent = Intent(this, MessagingActivity::class.java)
                    intent.putExtra("intent_extra_conversation_id", id.toLong())
                    startActivity(intent)
                }

                is NCenterItem.ActivityDigestNotification -> {
                    // Digests receive the whole link rather than the parsed id, together with a
                    // type string that tells the two digest kinds apart.
                    openDigest(targetLink, "activity_digest")
                }

                is NCenterItem.ManagementDigestNotification -> {
                    openDigest(targetLink, "management_digest")
                }

                is NCenterItem.CommunityAcceptedNotification,
                is NCenterItem.CommunityRejectedNotification,
                    -> {
                    openCommunity(id)
                }

                is NCenterItem.FlaggedContentNotification -> {
                    // Flagged content is opened with a generic ACTION_VIEW on the full URI, so the
                    // system picks the handler.
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.data = uri
                    startActivity(viewIntent)
                }

                else -> {
                    // Every remaining type, with a link, is passed as its full URI string to the
                    // injected DeepLinkHandler.
                    openExternalLink(uri.toString())
                }
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent(this, NotificationTransportSettings::class.java)
        // The cast makes Kotlin pick the Parcelable overload of putExtra for this transport type.
        intent.putExtra("transport_type_extra", Type.TRANSPORT_NCENTER_PUSH as Parcelable)
        startActivity(intent)
    }

    private fun onSearchClick() {
        startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    /**
     * Called from updateContent, so the translated texts and colour are set again on every list
     * update.
     */
    private fun applyButtonStyles() {
        binding.clearFiltersButton.setTranslatedText(R.string.button_clear_filters, -1)
        binding.clearFiltersButton.setTextColor(colorSecondary)
        binding.emptyState.setTranslatedText(R.string.message_you_currently_do_not_have_notifications, -1)
    }

    private var showBackButton = true

    private fun openCommunity(communityId: String) {
        val communityIntent = Intent(this, CommunityDetailsActivity::class.java)
        // The community, digest and task intents add FLAG_ACTIVITY_NEW_TASK. The other intents
        // started from this screen do not.
        communityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        communityIntent.putExtra("selected_community_extra_id", communityId.toLong())
        startActivity(communityIntent)
    }

    private fun openDigest(targetLink: String, digestType: String) {
        val digestIntent = Intent(this, DigestViewScreen::class.java)
        digestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        digestIntent.putExtra("digest_extra", targetLink)
        digestIntent.putExtra("digest_type_extra", digestType)
        startActivity(digestIntent)
    }

    private fun openTaskDetails(id: String, key: String) {
        val taskIntent = Intent(this, UserTaskDetailsScreen::class.java)
        taskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The key varies by caller: openNotificationTarget passes "user_task_extra_id" or
        // "selected_task_extra_id", and the id string is converted to a Long here.
        taskIntent.putExtra(key, id.toLong())
        startActivity(taskIntent)
    }
}
