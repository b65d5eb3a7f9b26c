package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.content2.IntentFactory
import com.google.gson.Gson
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import com.evrinex.data.oppmantodos.entity.TodoNewFirebaseResponse
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.evrinex.evrinex.core.community.view.CommunityDetailsActivity
import com.evrinex.evrinex.core.faq.presentation.FAQDetailsScreen
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.leaderboards.view.LeaderboardDetailsScreen
import com.evrinex.evrinex.core.torvefen.TodoListActivity
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.profile.presentation.ProfileScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramScreen
import com.evrinex.evrinex.core.program.view.ui.TaskProgramsScreen
import com.evrinex.evrinex.core.task.refactor.view.ui.history.TaskHistoryScreen
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import com.yanbal.android.maya.pe.R
import listener.PageChangedListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeepLinkHandler(private val context: Context) : KoinComponent {
    /**
     * Resolved once, when the handler is built, from the application context. Almost every matcher
     * below puts this in front of its resource path, so a change here moves every match.
     */
    private val baseUrl = BaseUrlProvider().getBaseUrl(context.applicationContext)
    /**
     * Koin resolves this lazily, on the first read of userDataManager. Only the profile intent and
     * token appending read it.
     */
    private val userDataManagerLazy = inject<UserDataManager>()
    private val userDataManager: UserDataManager get() = userDataManagerLazy.value
    private val gson = Gson()
    private var profileLinkEnabled = true

    /**
     * Public switch read only by shouldOpenExternally. While it is true, unmatched links that are
     * not messaging or phone links return false instead of opening a chooser.
     */
    var externalBrowser: Boolean = false
    /**
     * Stays null until setOnPageChangedListener is called. Team and report links are then still
     * reported as handled, but nothing happens.
     */
    private var pageChangedListener: PageChangedListener? = null

    fun setOnPageChangedListener(onPageChangedListener: PageChangedListener) {
        pageChangedListener = onPageChangedListener
    }

    /**
     * Opens the deep link that started the app, if any; false when there was none to open.
     */
    fun handleDeepLink(url: String?): Boolean = handleUrl(url)

    /**
     * Opens a link received while the app is already running.
     */
    fun route(url: String?) {
        // The Boolean result is dropped, so a caller of route can't tell whether the link was
        // opened.
        handleUrl(url)
    }

    // handleUrl under the names the views use for a tapped link or banner.

    fun openUrl(url: String?): Boolean = handleUrl(url)

    fun openLink(url: String?): Boolean = handleUrl(url)

    fun onBannerUrlOpened(url: String?): Boolean = handleUrl(url)

    /**
     * Opens a link from a task's external-link field, as handleUrl does.
     */
    fun setExternalBrowser(url: String?): Boolean = handleUrl(url)

    /**
     * Processes a given URL and determines the appropriate action.
     *
     * This function checks if a provided URL contains query parameters
     * and specific paths, launching relevant actions by notifying the page changed listener
     * or starting specific intents based on the URL content.
     *
     * @param url The URL to handle.
     * @return `true` if the URL was processed, `false` otherwise.
     */
    fun handleUrl(url: String?): Boolean {
        // Null or blank input starts nothing and reports the link as not handled.
        if (url.isNullOrBlank()) return false

        // A link carrying one of these four exact sort queries is left to the caller. A different
        // parameter order, such as direction before order, does not match and falls through to the
        // chain below.
        if (url.contains("?order=name&direction=desc") ||
            url.contains("?order=name&direction=asc") ||
            url.contains("?order=pv&direction=desc") ||
            url.contains("?order=pv&direction=asc")
        ) {
            return false
        }

        // One home intent per call. Branches that only pick a home section put a marker extra on
        // it and start it alone.
        val newHomeIntent = Intent(context, HomeScreen::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // The branches are checked top to bottom and the first match wins, so order matters. A
        // file link also passes isDlMenuUrl, and a widget link also passes isUsersUrl, so each
        // must be tested before the broader check.
        val intents: List<Intent> = when {
            // If no user is signed in, createProfileIntent returns null and removeHomeIntents
            // drops it. If home intents are also not allowed, the list is empty and nothing
            // starts, yet handleUrl still returns true.
            isProfileUrl(url) -> listOf(newHomeIntent, createProfileIntent()).removeHomeIntents()
            isEditProfileUrl(url) -> listOf(newHomeIntent, createEditProfileIntent()).removeHomeIntents()
            isProgramPageUrl(url) -> listOf(newHomeIntent, createTaskProgramIntent(url)).removeHomeIntents()
            isDlFileUrl(url) -> {
                newHomeIntent.putExtra("dl_page_trigger_extra", "dl_page_trigger_extra")
                listOf(newHomeIntent, createFileIntent(url)).removeHomeIntents()
            }
            isDlFolderUrl(url) -> {
                newHomeIntent.putExtra("dl_page_trigger_extra", "dl_page_trigger_extra")
                listOf(newHomeIntent, createFolderIntent(url)).removeHomeIntents()
            }
            isDlMenuUrl(url) -> {
                newHomeIntent.putExtra("dl_page_trigger_extra", "dl_page_trigger_extra")
                listOf(newHomeIntent)
            }
            isLeaderBoardsUrl(url) -> {
                newHomeIntent.putExtra("leader_boards", "leader_boards")
                listOf(newHomeIntent)
            }
            isSpecificLeaderBoardUrl(url) -> listOf(newHomeIntent, createLeaderboardIntent(url)).removeHomeIntents()
            isAttributeLeaderBoardUrl(url) -> listOf(newHomeIntent, createLeaderboardIntent(url)).removeHomeIntents()
            isCommunityLeaderBoardUrl(url) -> listOf(newHomeIntent, createLeaderboardIntent(url)).removeHomeIntents()
            isSpecificCommunityUrl(url) -> listOf(newHomeIntent, createCommunityIntent(url)).removeHomeIntents()
            isCommunitiesUrl(url) -> {
                newHomeIntent.putExtra("communities", "communities")
                listOf(newHomeIntent)
            }
            isSpecificDiscussionUrl(url) -> {
                val discussionIntent = createDiscussionIntent(url)
                newHomeIntent.putExtra("discussions", "discussions")
                listOf(
                    newHomeIntent,
                    discussionIntent,
                ).removeHomeIntents()
            }
            isDiscussionsUrl(url) -> {
                newHomeIntent.putExtra("discussions", "discussions")
                listOf(newHomeIntent)
            }
            isHelpPageUrl(url) -> {
                when {
                    // This branch skips removeHomeIntents, so the home intent is started even when
                    // home intents are not allowed.
                    url.contains("#item") -> listOf(newHomeIntent, createFaqDetailsIntent(url))
                    // Only reached when the help link has a last segment that is not empty and
                    // differs from the help trigger string. That segment becomes the FAQ slug.
                    isHelpPageSlugUrl(url) -> listOf(newHomeIntent, createFaqSlugIntent(url)).removeHomeIntents()
                    else -> {
                        newHomeIntent.putExtra("help_page_trigger_extra", "help_page_trigger_extra")
                        listOf(newHomeIntent)
                    }
                }
            }
            isContactUsUrl(url) -> {
                newHomeIntent.putExtra("contact_us", "contact_us")
                listOf(newHomeIntent)
            }
            isConversationsUrl(url) -> {
                newHomeIntent.putExtra("conversations", "conversations")
                listOf(newHomeIntent)
            }
            isReportPageUrl(url) -> {
                // The report slug is the text after the last slash. For example,
                // ".../reports/sales" gives "sales".
                val slug = url.substring(url.lastIndexOf("/") + 1)
                newHomeIntent.putExtra("custom_report_slug_extra", slug)
                newHomeIntent.putExtra("arrow_up_enabled_extra", true)
                newHomeIntent.putExtra("report_page_trigger_extra", "report_page_trigger_extra")
                listOf(newHomeIntent)
            }
            isTasksHistoryUrl(url) -> listOf(newHomeIntent, createTaskHistoryIntent(url)).removeHomeIntents()
            isTasksUrl(url) -> listOf(newHomeIntent, createUserTaskIntent(url)).removeHomeIntents()
            isTasksPageUrl(url) -> {
                newHomeIntent.putExtra("tasks", "tasks")
                listOf(newHomeIntent)
            }
            // Widget links under users/ are handed back to the caller before isUsersUrl would
            // route them to a profile.
            isUserWidgetUrl(url) -> return false
            isUsersUrl(url) -> listOf(newHomeIntent, createUserProfileIntent(url)).removeHomeIntents()
            // The listener gets the raw link, and true is returned without starting any activity.
            this.isTeamOrReportUrl(url = url) -> {
                // Let the page changed listener handle the url
                pageChangedListener?.onPageChanged(url)
                return true
            }
            // Here the link is a JSON notification payload, not a URL. The home intent is kept
            // whatever isHomeIntentsAllowed says.
            isTodoNewNotification(url) -> listOf(newHomeIntent, createTodoIntent(url))
            // The app-open scheme link only brings the app forward, so it counts as handled with
            // nothing started.
            isOpenAppDeepLink(url) -> return true
            else -> {
                // Returning false lets the caller open the link itself.
                if (shouldOpenExternally(url)) {
                    return false
                } else {
                    // Append the user access token if necessary
                    var tempUrl = url
                    val hostName = "https://portal.example/"
                    // The token is appended only for links that start with this exact host prefix.
                    // Any other link opens unchanged.
                    if (tempUrl.startsWith(hostName)) {
                        tempUrl = appendAccessToken(tempUrl)
                    }

                    val browserIntent = IntentFactory.createViewIntent(Uri.parse(tempUrl))

                    // Try to create a chooser intent and start the activity
                    try {
                        // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
                        // Activity. The chooser gets an empty title.
                        val chooser = Intent.createChooser(browserIntent, "")
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(chooser)
                    } catch (e: ActivityNotFoundException) {
                        // Show a toast message if an error occurs
                        Toast.makeText(context, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
                    }

                    // Returns true even when no app could open the link and only the toast was
                    // shown.
                    return true
                }
            }
        }

        // The list can be empty after null and home intents are dropped, so nothing is started in
        // that case.
        if (intents.isNotEmpty()) {
            // Android stacks these in array order with the last one on top. The detail screen
            // shows first, and Back leads to HomeScreen.
            context.startActivities(intents.toTypedArray())
        }
        return true
    }

    /**
     * Removes the [HomeScreen] intents when home intents are not allowed,
     * then drops the null intents.
     */
    private fun List<Intent?>.removeHomeIntents(): List<Intent> =
        if (RWApplication.isHomeIntentsAllowed.not()) {
            // HomeScreenFilter matches an intent whose component class is HomeScreen. removeAll
            // drops every such intent, and filterNotNull then drops the null ones.
            toMutableList().apply { removeAll(HomeScreenFilter) }.toList()
        } else {
            this
        }.filterNotNull()

    /**
     * True only when externalBrowser is set and the link is not wa.me, whatsapp:, mailto:, sms: or
     * tel:. For example, "mailto:a@b" with externalBrowser true gives false, so the mail link
     * still goes through the chooser.
     */
    private fun shouldOpenExternally(url: String): Boolean {
        return url.startsWith("https://wa.me/").not() &&
                url.startsWith("whatsapp://").not() &&
                url.startsWith("mailto:").not() &&
                url.startsWith("sms:").not() &&
                url.startsWith("tel:").not() && externalBrowser
    }

    /**
     * These matchers use contains, not startsWith, so extra path segments, queries or fragments
     * after the base URL and resource path still match.
     */
    private fun isHelpPageUrl(url: String) = url.contains(baseUrl + context.getString(R.string.help_page_trigger))
    private fun isReportPageUrl(url: String) = url.contains(baseUrl + context.getString(R.string.report_page_trigger))
    private fun isTasksPageUrl(url: String) = url.contains(baseUrl + context.getString(R.string.tasks))
    private fun isProgramPageUrl(url: String) =
        url.contains(baseUrl + context.getString(R.string.program_page_trigger))

    private fun isDiscussionsUrl(url: String) = url.contains(baseUrl + context.getString(R.string.discussions))

    private fun isSpecificDiscussionUrl(url: String) = url.contains(baseUrl + context.getString(R.string.specific_discussion))

    private fun isDlMenuUrl(url: String) = url.contains(baseUrl + context.getString(R.string.dl_menu_page_trigger))

    /**
     * A file link must contain both the menu path and the file trigger, which is why it has to be
     * tested before isDlMenuUrl.
     */
    private fun isDlFileUrl(url: String) = url.contains(baseUrl + context.getString(R.string.dl_menu_page_trigger)) &&
        url.contains(context.getString(R.string.dl_file_page_trigger_new))

    private fun isDlFolderUrl(url: String) = url.contains(baseUrl + context.getString(R.string.dl_folder_page_trigger))

    private fun isLeaderBoardsUrl(url: String) = url.contains(baseUrl + context.getString(R.string.leader_boards))
    private fun isSpecificCommunityUrl(url: String) =
        url.contains(baseUrl + context.getString(R.string.specific_community))
    private fun isCommunitiesUrl(url: String) = url.contains(baseUrl + context.getString(R.string.communities))

    private fun isSpecificLeaderBoardUrl(url: String) =
        url.contains(baseUrl + context.getString(R.string.specific_leader_board))
    private fun isAttributeLeaderBoardUrl(url: String) = url.contains(baseUrl + context.getString(R.string.attribute_leader_board))
    private fun isCommunityLeaderBoardUrl(url: String) = url.contains(baseUrl + context.getString(R.string.community_leader_board))
    /**
     * Parses the whole link as JSON. When the parse result is null, the safe call yields null, so
     * the check is false.
     */
    private fun isTodoNewNotification(url: String) =
        gson.fromJsonOrNull(url, CommonFirebaseResponse::class.java)?.title == "core.todo.new"

    private fun isContactUsUrl(url: String) = url.contains(baseUrl + context.getString(R.string.contact_us))
    private fun isConversationsUrl(url: String) = url.contains(baseUrl + context.getString(R.string.conversations))
    /**
     * Both checks must hold: the link must start with the scheme resource and contain the link
     * resource.
     */
    private fun isOpenAppDeepLink(url: String) =
        url.startsWith(context.getString(R.string.open_app_deep_scheme)) &&
            url.contains(context.getString(R.string.open_app_deep_link))

    private fun isTasksUrl(url: String) = url.contains(baseUrl + context.getString(R.string.tasks_url))
    private fun isTasksHistoryUrl(url: String) = url.contains(baseUrl + context.getString(R.string.tasks_history_url))
    private fun isUsersUrl(url: String) = url.contains(baseUrl + "users/")
    /**
     * For example, ".../help/billing" gives slug "billing" and matches. A link ending in "/" gives
     * an empty slug, and a last segment equal to the trigger string fails too.
     */
    private fun isHelpPageSlugUrl(url: String): Boolean {
        val slug = url.substring(url.lastIndexOf('/') + 1)
        return slug.isNotEmpty() && slug != context.getString(R.string.help_page_trigger)
    }

    /**
     * These two paths are literal strings, not resources, and are checked against the base URL
     * directly.
     */
    private fun isTeamOrReportUrl(url: String) =
        url.contains(baseUrl + "my-team/users-by-consultant-param/") ||
            url.contains(baseUrl + "qualification-report/view/")

    /**
     * This is an exact equality test, so a trailing slash or any query string stops it from
     * matching.
     */
    private fun isEditProfileUrl(url: String) = url == baseUrl + context.getString(R.string.edit_profile_url)
    private fun isProfileUrl(url: String) = url == baseUrl + context.getString(R.string.profile_url)

    private fun isUserWidgetUrl(url: String) = url.contains(baseUrl + "users/") && url.contains("widgets/")

    private fun createLeaderboardIntent(url: String): Intent {
        // The text after the last slash is kept as a String extra. The same method serves
        // specific, attribute and community leaderboards.
        val id = url.substring(url.lastIndexOf("/") + 1)
        return Intent(context, LeaderboardDetailsScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("leaderboard_id_extra", id)
        }
    }

    private fun createCommunityIntent(url: String): Intent {
        // The last path segment must be a whole number, because it is read with toLong.
        val id = url.substring(url.lastIndexOf("/") + 1).toLong()
        return Intent(context, CommunityDetailsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("selected_community_extra_id", id)
        }
    }

    private fun createFileIntent(url: String): Intent {
        val id = url.substring(url.lastIndexOf("/") + 1)
        return Intent(context, ViewFileScreen::class.java).apply {
            // The folder intent below uses this same extra key for its id.
            putExtra("dl_file_id_extra", id)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private fun createFolderIntent(url: String): Intent {
        val id = url.substring(url.lastIndexOf("/") + 1)
        return Intent(context, ViewFolderScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("dl_file_id_extra", id)
        }
    }

    private fun createDiscussionIntent(url: String): Intent {
        // The last segment is read as a Long and passed to IntentFactory, which builds the intent.
        val id = url.substring(url.lastIndexOf("/") + 1).toLong()
        return IntentFactory.createDiscussionIntent(context, id).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    private fun createFaqSlugIntent(url: String): Intent {
        val slug = url.substring(url.lastIndexOf('/') + 1)
        return Intent(context, FAQDetailsScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("help_page_slug_extra", slug)
        }
    }

    private fun createFaqDetailsIntent(url: String): Intent {
        // The id is the text after the last hyphen, kept as a String. For example, "...#item-12"
        // gives "12".
        val hyphenIndex = url.lastIndexOf('-')
        val id = url.substring(hyphenIndex + 1)
        return Intent(context, FAQDetailsScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("help_page_details_trigger_extra", id)
        }
    }

    private fun createProfileIntent(): Intent? {
        // When there is no signed-in user this returns null, and the caller's removeHomeIntents
        // drops it.
        val userId = userDataManager.currentUser?.id
        return userId?.let {
            Intent(context, ProfileScreen::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("user_id_extra", it)
            }
        }
    }

    private fun createUserProfileIntent(url: String): Intent? {
        // profileLinkEnabled is set to true at construction. When it is false this returns null,
        // and filterNotNull drops it.
        if (profileLinkEnabled) {
            val userId = url
                .substring(startIndex = url.lastIndexOf("/") + 1)
                .toLong()

            return Intent(context, ProfileScreen::class.java).apply {
                putExtra("user_id_extra", userId)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        return null
    }

    private fun createEditProfileIntent() = Intent(context, EditProfileScreen::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    private fun createTaskProgramIntent(url: String): Intent {
        var tempUrl = url
        // A trailing slash is removed first so the id is not empty. For example,
        // ".../programs/42/" gives "42".
        if (tempUrl.endsWith("/")) {
            val ignore = tempUrl.lastIndexOf("/")
            tempUrl = tempUrl.substring(0, ignore)
        }

        val programId = tempUrl.substringAfterLast("/")
        // A last segment equal to the program trigger string, or an empty one, opens the program
        // list. Anything else is parsed with toInt and opens that program.
        return if (programId.isNotEmpty() && programId != context.getString(R.string.program_page_trigger)) {
            Intent(context, TaskProgramScreen::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(
                    "program_page_trigger_extra",
                    programId.toInt(),
                )
            }
        } else {
            Intent(context, TaskProgramsScreen::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("task_programs", "task_programs")
            }
        }
    }

    private fun createUserTaskIntent(url: String): Intent {
        return Intent(context, UserTaskDetailsScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A link without "/view" puts its last segment in user_task_extra_id. A link ending in
            // "/view" uses a different key, selected_task_extra_id. A segment that is not numeric
            // becomes a null extra.
            if (!url.endsWith("/view")) {
                putExtra(
                    "user_task_extra_id",
                    url.substring(url.lastIndexOf('/') + 1).toLongOrNull(),
                )
            } else {
                // replace strips every "/view" in the link, not just the final one. For example,
                // ".../tasks/15/view" gives 15.
                val userTaskId = url.replace("/view", "").let { cleaned ->
                    cleaned.substring(cleaned.lastIndexOf("/") + 1)
                }.toLongOrNull()
                putExtra(
                    "selected_task_extra_id",
                    userTaskId,
                )
            }
        }
    }

    private fun createTaskHistoryIntent(url: String): Intent {
        val basePath = baseUrl + context.getString(R.string.tasks_history_url)
        val selectedPrograms = mutableListOf<Long>()
        val selectedTags = mutableListOf<Long>()
        val selectedStatuses = mutableListOf<String>()

        // Split query params and collect their values
        url.removePrefix(basePath).split("&").forEach { param ->
            val value = param.substring(param.lastIndexOf('=') + 1)
            when {
                param.contains("tag") -> value.toLongOrNull()?.let(selectedTags::add)
                param.contains("taskProgram") -> value.toLongOrNull()?.let(selectedPrograms::add)
                param.contains("status") -> selectedStatuses.add(value)
            }
        }

        return Intent(context, TaskHistoryScreen::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Each extra is added only when its list is not empty, so a filter with no values
            // leaves no key at all.
            if (selectedPrograms.isNotEmpty()) {
                putExtra("selected_programs_hydra_ids", selectedPrograms.toLongArray())
            }
            if (selectedStatuses.isNotEmpty()) {
                putExtra("selected_statuses", ArrayList(selectedStatuses))
            }
            if (selectedTags.isNotEmpty()) {
                putExtra("selected_tags_ids", selectedTags.toLongArray())
            }
        }
    }

    private fun createTodoIntent(url: String): Intent {
        // If the parse result is null, both the id and title extras are null.
        val firebaseResponse = gson.fromJsonOrNull(url, TodoNewFirebaseResponse::class.java)
        return Intent(context, TodoListActivity::class.java).apply {
            putExtra(
                "todo_item_id_extra",
                firebaseResponse?.id,
            )
            putExtra(
                "todo_item_title_extra",
                firebaseResponse?.todoTitle,
            )
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Appends the `access_token` query parameter to the URL if it contains a query string,
     * or creates a new one if no query string exists. The token is the current user's
     * access token without its `Bearer ` prefix.
     *
     * @param url The original URL to which the access token will be appended.
     * @return The modified URL with the appended access token.
     */
    private fun appendAccessToken(url: String): String {
        // Retrieve the access token, if available, from the current user data manager.
        val accessToken = userDataManager.currentUser?.accessToken?.replace("Bearer ", "") ?: return url
        return if (url.contains("?")) {
            // If the URL contains a '?', assume there are existing query parameters
            // and append the access token as an additional parameter.
            "$url&access_token=$accessToken"
        } else {
            // If the URL does not contain '?', create a new query string and
            // append the access token as the first parameter.
            "$url?access_token=$accessToken"
        }
    }
}
