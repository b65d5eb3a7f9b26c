/*
 * Turns a screen's class into the analytics parameter bundle logged for that screen.
 * createAnalyticsBundle picks a screen name and a section value for each exact class, then hands
 * them, with the class's simple name, to buildScreenBundle, which assembles the Bundle. Classes
 * without a branch still get a bundle, just with no section entry. The class holds no state, so
 * one instance can serve every call.
 */
package app.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import downline.DashboardWidgetBase
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.evrinex.bundleChat.view.FragmentMenuConversations
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.FragmentDigitalLibrary
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.community.view.MenuCommunitiesHostFragment
import com.evrinex.evrinex.core.contact.view.ui.FragmentContactUs
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionDetailsActivity
import com.evrinex.evrinex.core.discussion.view.ui.DiscussionsFragment
import com.evrinex.evrinex.core.discussion.view.ui.FilteredDiscussionsActivity
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen
import com.evrinex.evrinex.core.faq.presentation.FragmentFAQ
import com.evrinex.evrinex.core.leaderboards.view.FragmentMenuLeaderboards
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.evrinex.evrinex.core.management.ui.FragmentManagement
import com.evrinex.evrinex.core.ncenter.view.NCenterScreen
import com.evrinex.evrinex.core.torvefen.TorveFenNavigationFragment
import com.evrinex.evrinex.core.orders.view.OrderDetailsFragment
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.reports.FragmentMenuReport
import com.evrinex.evrinex.core.reports.FragmentMenuReports
import com.evrinex.evrinex.core.review.view.ui.ReportReviewScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.security.ChangePasswordScreen
import com.evrinex.evrinex.core.settings.ui.FragmentMenuSettings
import com.evrinex.evrinex.core.settings.ui.NotificationSettingsMenu
import com.evrinex.evrinex.core.settings.ui.NotificationTransportSettings
import com.evrinex.evrinex.core.settings.ui.SocialSettingsScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.evrinex.evrinex.core.task.view.ui.list.FragmentMenuTask
import com.evrinex.evrinex.core.widget.view.FragmentDownlineUsers
import com.evrinex.evrinex.core.widget.view.FragmentMenuProgress
import com.evrinex.evrinex.core.widget.view.WidgetDetailsActivity

class ScreenParamsBuilder {

    /**
     * Screen classes fall into two groups. List or menu screens always report a fixed screen name
     * taken from an InteractionParamValue and ignore the screenName argument. Detail screens
     * report the caller's screenName and fall back to the class's simple name when it is null. For
     * example, passing TaskProgramScreen with a null name yields a screen_name equal to
     * screen_class, "TaskProgramScreen".
     */
    fun createAnalyticsBundle(clazz: Class<*>, screenName: String?): Bundle {
        // The when compares Class objects by equality, so only the exact class matches. A subclass
        // of a listed screen, or any unlisted class, drops to the else branch and is logged
        // without a section.
        return when (clazz) {
            // This task list menu reports the home page name and section rather than a task
            // section, and any screenName passed in is discarded.
            FragmentMenuTask::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_HOME_PAGE.toAnalyticsParamValue(), InteractionParamValue.SECTION_HOME_PAGE)
            // Only null triggers the simple-name fallback, so a caller that passes an empty string
            // to a detail screen gets that empty string as screen_name.
            TaskProgramScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_PROGRAM_DETAILS)
            UserTaskDetailsScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_TASK_DETAILS)
            FragmentMenuProgress::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_PROGRESS.toAnalyticsParamValue(), InteractionParamValue.SECTION_PROGRESS)
            FragmentMenuLeaderboards::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_LEADERBOARDS.toAnalyticsParamValue(), InteractionParamValue.SECTION_LEADERBOARDS)
            LeaderboardDetailsScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_LEADERBOARD_DETAILS)
            FragmentDigitalLibrary::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_DL.toAnalyticsParamValue(), InteractionParamValue.SECTION_DL)
            ViewFolderScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_DL_FOLDER_DETAILS)
            // These three item viewers share one section, so the item type shows only in
            // screen_class.
            ViewFileScreen::class.java, ViewIRallydocScreen::class.java, ViewPDFFileScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_DL_ITEM_DETAILS)
            MenuCommunitiesHostFragment::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_COMMUNITIES.toAnalyticsParamValue(), InteractionParamValue.SECTION_COMMUNITIES)
            CommunityDetailsActivity::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_COMMUNITY_DETAILS)
            // Both discussion list classes report the same fixed screen name and section, so
            // screen_class is what separates them.
            DiscussionsFragment::class.java, FilteredDiscussionsActivity::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_DISCUSSIONS.toAnalyticsParamValue(), InteractionParamValue.SECTION_DISCUSSIONS)
            DiscussionDetailsActivity::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_DISCUSSION_DETAILS)
            FragmentFAQ::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_FAQ.toAnalyticsParamValue(), InteractionParamValue.SECTION_FAQ)
            FAQDetailsScreen::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_ADDITIONAL_FAQ)
            FragmentContactUs::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_CONTACT_US.toAnalyticsParamValue(), InteractionParamValue.SECTION_CONTACT_US)
            FragmentMenuSettings::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_PREFERENCES.toAnalyticsParamValue(), InteractionParamValue.SECTION_PREFERENCES)
            EditProfileScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_EDIT_PROFILE.toAnalyticsParamValue(), InteractionParamValue.SECTION_EDIT_PROFILE)
            FragmentManagement::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_MANAGEMENT.toAnalyticsParamValue(), InteractionParamValue.SECTION_MANAGEMENT)
            ReportReviewScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_PENDING_POINTS.toAnalyticsParamValue(), InteractionParamValue.SECTION_PENDING_POINTS)
            GlobalSearchScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_SEARCH.toAnalyticsParamValue(), InteractionParamValue.SECTION_SEARCH)
            // This single report screen uses the custom menu item section, while the reports list
            // below uses the metrics section.
            FragmentMenuReport::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_CUSTOM_MENU_ITEM)
            FragmentMenuReports::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_REPORTS.toAnalyticsParamValue(), InteractionParamValue.SECTION_METRICS)
            TaskProgramsScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_TASK_PROGRAMS.toAnalyticsParamValue(), InteractionParamValue.SECTION_TASK_PROGRAMS)
            FragmentMenuConversations::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_CONVERSATIONS.toAnalyticsParamValue(), InteractionParamValue.SECTION_CONVERSATIONS)
            // The conversation view shares the conversations section with the menu list above;
            // only screen_name and screen_class differ.
            MessagingActivity::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_CONVERSATIONS)
            // This and the next three settings screens all report the preferences section, the
            // same one FragmentMenuSettings uses. Of the four, only NotificationTransportSettings
            // takes the caller's name.
            NotificationSettingsMenu::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_EDIT_NOTIFICATIONS.toAnalyticsParamValue(), InteractionParamValue.SECTION_PREFERENCES)
            ChangePasswordScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_EDIT_SECURITY.toAnalyticsParamValue(), InteractionParamValue.SECTION_PREFERENCES)
            NotificationTransportSettings::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, InteractionParamValue.SECTION_PREFERENCES)
            SocialSettingsScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_EDIT_SOCIAL_ACCOUNTS.toAnalyticsParamValue(), InteractionParamValue.SECTION_PREFERENCES)
            NCenterScreen::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_NOTIFICATIONS.toAnalyticsParamValue(), InteractionParamValue.SECTION_NOTIFICATIONS)
            // Here and in the next two branches, a null screenName falls back to a fixed
            // InteractionParamValue name rather than to the class's simple name. These screens
            // therefore never report their class name as screen_name.
            TorveFenNavigationFragment::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: InteractionParamValue.SCREEN_NAME_OPPORTUNITIES.toAnalyticsParamValue(), InteractionParamValue.SECTION_TORVEFEN_NAVIGATION)
            WidgetDetailsActivity::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: InteractionParamValue.SCREEN_NAME_WIDGET_DETAILS.toAnalyticsParamValue(), InteractionParamValue.SECTION_WIDGET_DETAILS)
            // DashboardWidgetBase matches only when that exact class is passed, not when the class
            // of a subclass is passed.
            DashboardWidgetBase::class.java, FragmentDownlineUsers::class.java -> buildScreenBundle(clazz.simpleName, screenName ?: InteractionParamValue.SCREEN_NAME_DASHBOARD_WIDGET.toAnalyticsParamValue(), InteractionParamValue.SECTION_DASHBOARD_WIDGET)
            // Order details reuse the widget details section and ignore screenName, always
            // reporting the fixed order details name.
            OrderDetailsFragment::class.java -> buildScreenBundle(clazz.simpleName, InteractionParamValue.SCREEN_NAME_ORDER_DETAILS.toAnalyticsParamValue(), InteractionParamValue.SECTION_WIDGET_DETAILS)
            else -> buildScreenBundle(clazz.simpleName, screenName ?: clazz.simpleName, null)
        }
    }

    /**
     * Builds the bundle from values already chosen by the caller and does no lookup of its own, so
     * each branch above fully decides the name and the section.
     */
    private fun buildScreenBundle(className: String?, screenName: String?, section: InteractionParamValue?): Bundle {
        // bundleOf stores a null screenName as a null string entry rather than leaving the key
        // out, so the screen_name key is always present.
        val params = bundleOf(
            "screen_name" to screenName,
            "screen_class" to className
        )

        // The section entry is added only when a section was chosen, so bundles from the else
        // branch carry just screen_name and screen_class.
        section?.let {
            params.putString(InteractionParam.SECTION.toAnalyticsParam(), it.toAnalyticsParamValue())
        }
        return params;
    }
}
