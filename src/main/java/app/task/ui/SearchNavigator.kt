/*
 * Turns taps on search results into navigation events for the caller to carry out. navigate maps a
 * clicked item to either a screen event that wraps an Intent or, for badges, a dialog event.
 * searchIntent opens the full results screen for one category preview. Every Intent is built
 * against the injected context and passes ids and query data as extras, under string keys that the
 * receiving screens must read with the same names.
 */
package app.task.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.badges.BadgeDetailsDialog
import app.search.ItemClickAction
import app.search.NavigationEvent
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.search.ui.BadgeSearchScreen
import com.evrinex.evrinex.core.search.ui.CommunitySearchScreen
import com.evrinex.evrinex.core.search.ui.DiscussionSearchScreen
import com.evrinex.evrinex.core.search.ui.DocumentSearchScreen
import com.evrinex.evrinex.core.search.ui.FAQSearchScreen
import com.evrinex.evrinex.core.search.ui.TaskSearchScreen
import com.evrinex.evrinex.core.search.ui.UserSearchScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.details.UserTaskDetailsActivity

class SearchNavigator(
    private val context: Context,
    private val permissionsManager: PermissionsManager
) {
    /**
     * Returns null when the click type is not handled or when the user may not read other
     * profiles, so the caller should do nothing. The badge branch uses return to leave early with
     * its dialog event. Its type is therefore Nothing, which lets the when produce Intent? for the
     * let that wraps screens.
     */
    fun navigate(event: ItemClickAction) : NavigationEvent? {
        return when(event) {
            is ItemClickAction.OnDiscussionClick -> discussionIntent(event.discussionId)
            is ItemClickAction.OnBadgeClick -> return badgeDetailsDestination(event.badge)
            is ItemClickAction.OnFaqItemClick -> faqIntent(event.faq)
            is ItemClickAction.OnCommunityClick -> communityIntent(event.communityId)
            is ItemClickAction.OnDLItemClick -> torvoviaIntent(event.dlItem)
            is ItemClickAction.OnTaskItemClick -> taskIntent(event.taskId)
            is ItemClickAction.OnUserClick -> {
                // The permission is checked on every click, so a change in permissions takes
                // effect on the next tap.
                if (permissionsManager.canReadOtherProfile()) {
                    profileIntent(event.userId)
                } else null
            }
            else -> null
        }?.let { intent ->
            NavigationEvent.ShowScreenEvent(intent)
        }
    }

    /**
     * The dialog reads a list of badges and a selected position, so the single badge is wrapped in
     * a one-element list and position 0 points at it.
     */
    private fun badgeDetailsDestination(badge: BadgeItem): NavigationEvent {
        val list = arrayListOf<BadgeItem>()
        list.add(badge)
        return NavigationEvent.ShowDialogEvent(
            fragment = BadgeDetailsDialog().apply {
                arguments = Bundle().apply {
                    putInt("selected_report_position", 0)
                    putParcelableArrayList("badge_list_extra", list)
                }
            },
            tag = "badge_details_fragment"
        )
    }

    private fun communityIntent(communityId: Long) = Intent(context, CommunityDetailsActivity::class.java).apply {
        putExtra("selected_community_extra_id", communityId)
    }

    private fun discussionIntent(discussionId: Long) = Intent(context, DiscussionDetailsActivity::class.java).apply {
        putExtra("discussion_id_extra", discussionId)
    }

    private fun faqIntent(faq: FAQ) = Intent(context, FAQDetailsScreen::class.java).apply {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-activity context. The FAQ and
        // document intents set it; the community, discussion, profile and task intents do not.
        putExtra("faq_item_extra", faq)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun profileIntent(userId: Long) = Intent(context, ProfileScreen::class.java).apply {
        putExtra("user_id_extra", userId)
    }

    private fun taskIntent(taskId: Long) = Intent(context, UserTaskDetailsActivity::class.java).apply {
        putExtra("user_task_extra_id", taskId)
    }

    /**
     * Folder is checked before file, and anything else is passed whole to the generic viewer. A
     * file item with mimeType "application/pdf" opens the PDF viewer, while a null file or null
     * mimeType falls through to the plain file viewer. Folder and file ids are sent as strings.
     */
    private fun torvoviaIntent(dlItem: TorvoViaItem): Intent = if (dlItem.isFolder) {
        Intent(context, ViewFolderScreen::class.java).apply {
            putExtra("dl_file_id_extra", dlItem.id.toString())
            putExtra("folder_navigation_parent_name_extra", dlItem.name)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    } else if (dlItem.isFile) {
        Intent(context, if (dlItem.file?.mimeType?.contains("pdf") == true) ViewPDFFileScreen::class.java else ViewFileScreen::class.java).apply {
            putExtra("dl_file_id_extra", dlItem.id.toString())
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    } else {
        Intent(context, ViewIRallydocScreen::class.java).apply {
            putExtra("view_item_data_extra", dlItem)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * totalCount and totalRank are forwarded unchanged, and the preview's own category code is
     * added. The when is used as a value with no else branch, so a new preview subtype will not
     * compile until it is mapped to a screen here.
     */
    fun searchIntent(
        category: SearchResultPreview,
        searchQuery: String,
        totalCount: Int,
        totalRank: Int,
    ): NavigationEvent {
        val target = when(category) {
            is SearchResultPreview.SearchResultUserPreview -> UserSearchScreen::class.java
            is SearchResultPreview.SearchResultDocumentsPreview -> DocumentSearchScreen::class.java
            is SearchResultPreview.SearchResultDiscussionPreview -> DiscussionSearchScreen::class.java
            is SearchResultPreview.SearchResultUserTaskPreview -> TaskSearchScreen::class.java
            is SearchResultPreview.SearchResultCommunityPreview -> CommunitySearchScreen::class.java
            is SearchResultPreview.SearchResultFAQPreview -> FAQSearchScreen::class.java
            is SearchResultPreview.SearchResultBadgePreview ->  BadgeSearchScreen::class.java
        }
        val intent = Intent(context, target).apply {
            putExtra("selected_search_query_extra", searchQuery)
            putExtra("total_count_extra", totalCount)
            putExtra("total_rank_extra", totalRank)
            putExtra("category_code_extra", category.categoryCode)
        }
        return NavigationEvent.ShowScreenEvent(intent)
    }
}
