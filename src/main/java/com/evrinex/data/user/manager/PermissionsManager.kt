/*
 * Answers yes-or-no capability questions for the signed-in user by looking up fixed permission
 * strings on the user that UserDataManager returns. Every check goes through checkPermission,
 * which accepts a string found in either the user's own permissions or their community
 * permissions. Many checks also require a named extension in the configuration from
 * ConfigurationsManager, and they return false when that configuration is null. Nothing is stored
 * between calls, so each answer reflects whatever user and configuration are current when it is
 * asked.
 */
package com.evrinex.data.user.manager

import com.evrinex.core.config.model.Configuration
import com.evrinex.core.user.model.User
import com.evrinex.data.config.manager.ConfigurationsManager

/**
 * canUseChat accepts either of the first two keys, so holding only the teams and communities key
 * is enough.
 */
private const val COMMUNITIES_TEAMS_USE_MESSAGE = "ext.message.use.teams.communities"
private const val USE_MESSAGE = "ext.message.use"
private const val MANAGE_NOTIFICATION_CONFIG = "core.user.profile.manage_notification"

private const val CREATE_POSTS = "ext.post.create"
private const val READ_POSTS = "ext.post.read"
private const val MANAGE_POSTS = "ext.post.manage"

private const val GO_TO_DIRECTORS_DASHBOARDS = "go_to_directors_dashboards"
private const val userFlag = "ext.flag.create"

/**
 * The comment, post and message like keys reuse the same two strings, so granting ext.like.create
 * or ext.like.read affects all three kinds of like check at once.
 */
private const val changeCommentRate = "ext.like.create"
private const val readCommentRate = "ext.like.read"

private const val changePostRate = "ext.like.create"
private const val readPostRate = "ext.like.read"

private const val changeMessageRate = "ext.like.create"
private const val readMessageRate = "ext.like.read"

/**
 * These keys have no dotted prefix and are matched exactly as written, including case.
 */
private const val readGeneralFeed = "readGeneralFeed"
private const val readOwnFeed = "readOwnFeed"
private const val readAnotherUserWidget = "readAnotherUserWidget"

private const val UPDATE_PASSWORD = "core.user.profile.update_password"
private const val UPDATE_OWN_AVATAR = "core.user.profile.update_picture"
private const val UPDATE_OWN_COVER = "core.user.profile.update_cover"
private const val READ_USER_PROFILE = "core.user.profile.read"
private const val updateProfile = "core.user.profile.update"

private const val LEADERBOARD_READ = "readLeaderboard"
private const val DELETE_ACTIVITY_LOG_ITEM = "opportunity_manager.delete.activity_log_item"
private const val USE_OPP_MAN = "opportunity_manager.use"

private const val COMMENT_CREATE = "ext.comment.create"
private const val COMMENT_UPDATE_OWN = "ext.comment.update_own"
private const val COMMENT_DELETE_OWN = "ext.comment.delete_own"
private const val COMMENT_READ = "ext.comment.read"
private const val MANAGE_COMMENT = "ext.comment.manage"

private const val COMMENT_POST_CREATE = "ext.comment.post_create"
private const val COMMENT_POST_UPDATE_OWN = "ext.comment.post_update_own"
private const val COMMENT_POST_DELETE_OWN = "ext.comment.post_delete_own"
private const val COMMENT_POST_READ = "ext.comment.post_read"
private const val COMMENT_POST_MANAGE = "ext.comment.post_manage"


private const val COMMENT_TASK_CREATE = "ext.comment.task_create"
private const val COMMENT_TASK_UPDATE_OWN = "ext.comment.task_update_own"
private const val COMMENT_TASK_DELETE_OWN = "ext.comment.task_delete_own"
private const val COMMENT_TASK_READ = "ext.comment.task_read"
private const val COMMENT_TASK_MANAGE = "ext.comment.task_manage"

private const val CHANGE_OWN_COMMUNITY_MEMBERSHIP = "changeOwnCommunityMembership"

private const val MANAGE_OWN_TODOS = "to_do.use_todos"

private const val createDLItem = "ext.digital_library.item.create"
private const val updateDLItem = "ext.digital_library.item.update"
private const val deleteDLItem = "ext.digital_library.item.delete"
private const val manageDLItem = "ext.digital_library.item.manage"

private const val copyInternalLinkDLItem = "ext.digital_library.item.copy_internal_link"

private const val uploadFile = "bundleCommon.file_manager.file.upload"

/**
 * The three plain task progress keys pair with the three .all keys below; readOnlyReportReview
 * compares each plain key only with its plain partner and each .all key only with its .all
 * partner.
 */
private const val manageTaskProgress = "manageTaskProgress"
private const val readTaskProgress = "readTaskProgress"
private const val readTaskProgressHistory = "readTaskProgressHistory"
private const val manageTaskProgressAll = "ext.task.unit_result.manage.all"
private const val readTaskProgressAll = "ext.task.unit_result.view.all"
private const val readTaskProgressHistoryAll = "ext.task.activity_dashboard.read.all"

/**
 * Keeps no state beyond its two injected managers, so repeated calls on one instance re-run every
 * lookup.
 */
class PermissionsManager(
    private val userManager: UserDataManager,
    private val configurationManager: ConfigurationsManager
) {

    /**
     * true if the current user has the permission either directly or through a community
     */
    private fun checkPermission(permission: String): Boolean {
        // A null current user or a null permission collection counts as not holding the key, so
        // with no cached user every check in this class yields false. The or infix evaluates both
        // sides, unlike ||.
        val currentUser = userManager.currentUser
        return (currentUser?.permissions?.contains(permission) ?: false).or(
            (currentUser?.communityPermissions?.contains(permission) ?: false)
        )
    }

    fun canReadAnotherUserWidget(): Boolean {
        return checkPermission(readAnotherUserWidget)
    }

    fun isOwnFeedEnabled(): Boolean {
        return checkPermission(readOwnFeed)
    }

    fun isGeneralFeedEnabled(): Boolean {
        return checkPermission(readGeneralFeed)
    }

    /**
     * This needs the LikeBundle extension plus both the create and read like keys. Because the
     * comment keys equal the message keys, it always answers the same as isLikeMessageEnable.
     */
    fun isLikeCommentEnable(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LikeBundle")
                && checkPermission(changeCommentRate)
                && checkPermission(readCommentRate)
    }

    /**
     * Read-only means the extension and read key are present but the create key is not. A user
     * with both keys gets false here and true from isLikeCommentEnable, so the two never both
     * return true.
     */
    fun isLikeCommentReadOnly(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LikeBundle")
                && !checkPermission(changeCommentRate)
                && checkPermission(readCommentRate)
    }

    fun isLikeMessageEnable(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LikeBundle")
                && checkPermission(changeMessageRate)
                && checkPermission(readMessageRate)
    }

    /**
     * Post liking and post rate reading are checked separately, so a user holding only
     * ext.like.create can like posts while isCanReadPostRate is false.
     */
    fun isCanLikePost(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LikeBundle")
                && checkPermission(changePostRate)
    }

    fun isCanReadPostRate(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LikeBundle")
                && checkPermission(readPostRate)
    }

    fun isFlagEnable(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("FlagBundle")
                && checkPermission(userFlag)
    }

    fun canGoToDirectorsDashboards(): Boolean {
        return checkPermission(GO_TO_DIRECTORS_DASHBOARDS)
    }

    fun canCreatePosts(): Boolean {
        return checkPermission(CREATE_POSTS)
    }

    /**
     * Either key alone is enough, so a user holding only ext.post.manage can still read posts.
     */
    fun canReadPosts(): Boolean {
        return checkPermission(READ_POSTS) || checkPermission(MANAGE_POSTS)
    }

    fun canUpdatePassword(): Boolean {
        return checkPermission(UPDATE_PASSWORD)
    }

    fun canUpdateAvatar(): Boolean {
        return checkPermission(UPDATE_OWN_AVATAR)
    }

    fun canUpdateCover(): Boolean {
        return checkPermission(UPDATE_OWN_COVER)
    }

    fun canReadOtherProfile(): Boolean {
        return checkPermission(READ_USER_PROFILE)
    }

    fun canManageProfile(): Boolean {
        return checkPermission(updateProfile)
    }

    fun canUseChat(): Boolean {
        return checkPermission(USE_MESSAGE) || checkPermission(COMMUNITIES_TEAMS_USE_MESSAGE)
    }

    fun canManageNotificationSettings(): Boolean {
        return checkPermission(MANAGE_NOTIFICATION_CONFIG)
    }

    /**
     * A missing configuration returns false before the leaderboard key is looked at.
     */
    fun canReadLeaderboard(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("LeaderboardBundle")
                && checkPermission(LEADERBOARD_READ)
    }

    /**
     * These are properties rather than functions, but each read still re-runs the lookup.
     */
    val canDeleteActivityLogItem: Boolean
        get() = checkPermission(DELETE_ACTIVITY_LOG_ITEM)

    val canUseTorveFen: Boolean
        get() = checkPermission(USE_OPP_MAN)

    /**
     * isTaskScreen chooses the task or post family of comment keys. For example, on a post screen
     * a user holding only ext.comment.post_read gets true, and adding ext.comment.post_create
     * makes it false. Any case that is true here is also true from isCommentsEnabled.
     */
    fun isCommentsReadOnly(isTaskScreen: Boolean): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        val manage = if (isTaskScreen) COMMENT_TASK_MANAGE else COMMENT_POST_MANAGE
        val add = if (isTaskScreen) COMMENT_TASK_CREATE else COMMENT_POST_CREATE
        val read = if (isTaskScreen) COMMENT_TASK_READ else COMMENT_POST_READ

        return configuration.config.extensions.contains("CommentBundle") && checkPermission(read)
                && !checkPermission(manage) && !checkPermission(add)
    }

    /**
     * Any one of manage, create or read is enough, so this is true whenever comments are available
     * at all, and isCommentsReadOnly separates out the read-only case.
     */
    fun isCommentsEnabled(isTaskScreen: Boolean): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false
        val manage = if (isTaskScreen) COMMENT_TASK_MANAGE else COMMENT_POST_MANAGE
        val add = if (isTaskScreen) COMMENT_TASK_CREATE else COMMENT_POST_CREATE
        val read = if (isTaskScreen) COMMENT_TASK_READ else COMMENT_POST_READ

        return configuration.config.extensions.contains("CommentBundle") && (checkPermission(
            manage
        ) || checkPermission(add) || checkPermission(read))
    }

    fun canManageOwnCommunityMembership(): Boolean {
        return checkPermission(CHANGE_OWN_COMMUNITY_MEMBERSHIP)
    }

    val canManageOwnTodo: Boolean
        get() = checkPermission(MANAGE_OWN_TODOS)

    /**
     * For example, a user with ext.digital_library.item.create but without the upload key gets
     * false here, yet true from canCreateDLItem.
     */
    fun canCreateDLFile(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        // The extension is required, and then either manage or both create and upload is enough.
        // A missing configuration still returns false first.
        return configuration.config.extensions.contains("DigitalLibraryBundle")
                && (checkPermission(manageDLItem)
                || checkPermission(createDLItem) && checkPermission(uploadFile))
    }

    /**
     * In this check and the edit and delete checks below, the manage key stands in for the
     * specific create, update or delete key, and each check still requires the
     * DigitalLibraryBundle extension.
     */
    fun canCreateDLItem(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("DigitalLibraryBundle")
                && (checkPermission(createDLItem)
                || checkPermission(manageDLItem))
    }

    fun canEditDLItem(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("DigitalLibraryBundle")
                && (checkPermission(updateDLItem)
                || checkPermission(manageDLItem))
    }

    fun canDeleteDLItem(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("DigitalLibraryBundle")
                && (checkPermission(deleteDLItem)
                || checkPermission(manageDLItem))
    }

    /**
     * The manage key does not grant copying the internal link; only its own key counts.
     */
    fun canCopyInternalLinkDLItem(): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        return configuration.config.extensions.contains("DigitalLibraryBundle")
                && checkPermission(copyInternalLinkDLItem)

    }

    /**
     * Only the delete-own key of the chosen family counts, and the manage key is not consulted
     * here.
     */
    fun canDeleteOwnComment(isTaskScreen: Boolean): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        val permission = if (isTaskScreen) COMMENT_TASK_DELETE_OWN else COMMENT_POST_DELETE_OWN
        return configuration.config.extensions.contains("CommentBundle") &&
                checkPermission(permission)
    }

    /**
     * Deleting any comment depends only on the manage key of the chosen family, without needing
     * the create or read keys.
     */
    fun canDeleteAllComments(isTaskScreen: Boolean): Boolean {
        val configuration = configurationManager.getConfiguration() ?: return false

        val permission = if (isTaskScreen) COMMENT_TASK_MANAGE else COMMENT_POST_MANAGE
        return configuration.config.extensions.contains("CommentBundle") &&
                checkPermission(permission)
    }

    /**
     * True if any of the six task progress keys is held, including both history keys.
     */
    fun canUseManagement(): Boolean {
        return checkPermission(manageTaskProgress) ||
                checkPermission(readTaskProgress) ||
                checkPermission(readTaskProgressHistory) ||
                checkPermission(manageTaskProgressAll) ||
                checkPermission(readTaskProgressAll) ||
                checkPermission(readTaskProgressHistoryAll)
    }

    /**
     * This is canUseManagement without the two history keys, so a user holding only
     * readTaskProgressHistory can use management but not report review.
     */
    fun canUseReportReview(): Boolean {
        return checkPermission(manageTaskProgress) ||
                checkPermission(readTaskProgress) ||
                checkPermission(manageTaskProgressAll) ||
                checkPermission(readTaskProgressAll)
    }

    /**
     * && binds before ||, so this reads as (read without manage) or (read all without manage all).
     * For example, a user with manageTaskProgress and readTaskProgressAll but not
     * manageTaskProgressAll gets false || true, which is true. A user with neither read key gets
     * false.
     */
    fun readOnlyReportReview(): Boolean {
        return !checkPermission(manageTaskProgress) && checkPermission(readTaskProgress)
                || !checkPermission(manageTaskProgressAll) && checkPermission(readTaskProgressAll)
    }

}
