/*
 * Turns a push notification's extras into navigation. handlePushExtras reads an integer type and a
 * JSON payload and picks a handler by type. Each handler parses the payload with Gson and, when
 * the id it needs is present, starts the target screen through startHomeAndIntent. Badge and level
 * pushes also post their parsed value to observable events, and link pushes are passed on to
 * DeepLinkHandler.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import app.content2.IntentFactory
import com.google.gson.Gson
import com.evrinex.data.badge.entity.FirebaseBadgeEntity
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.data.comment.entity.FirebaseComment
import com.evrinex.data.common.entity.CustomPushNotification
import com.evrinex.data.discussions.entity.FirebaseDiscussion
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.oppmantodos.entity.TodoNewFirebaseResponse
import com.evrinex.data.report.entity.FirebaseReport
import com.evrinex.data.task.entity.FirebaseUserTask
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.bundleChat.view.MessagingActivity
import com.evrinex.evrinex.bundleComment.view.ui.CommentsActivity
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.evrinex.evrinex.core.torvefen.TodoListActivity
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen

class PushNotificationHandler (
    private val context: Context,
    private val linkingUtil: DeepLinkHandler
) {
    /**
     * prefName is both the preferences file name and the key of the notifications-enabled flag,
     * while needToUpdateKey is the key of the second flag.
     */
    private val prefName = "notification_utils"
    private val needToUpdateKey = "need_to_update_firebase"

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    /**
     * One editor lives as long as this object and both setters reuse it. commit writes
     * synchronously, and its returned result is ignored.
     */
    private val editor = sharedPreferences.edit()

    private val gson: Gson by lazy { Gson() }

    /**
     * Each event is exposed only as read-only LiveData, so only this class can post values to it.
     */
    private val badgeEvent = SingleLiveEvent<Long>()
    val badgeLiveData: LiveData<Long>
        get() = badgeEvent

    private val levelEvent = SingleLiveEvent<FirebaseLevelEntity>()
    val levelLiveData: LiveData<FirebaseLevelEntity>
        get() = levelEvent

    val isNotificationsEnabled: Boolean
        get() = sharedPreferences.getBoolean(prefName, false)

    val isNeedToUpdateFirebase: Boolean
        get() = sharedPreferences.getBoolean(needToUpdateKey, false)

    fun setNotificationsEnabled(value: Boolean) {
        editor.putBoolean(prefName, value)
        editor.commit()
    }

    fun setNeedToUpdateFirebase(value: Boolean) {
        editor.putBoolean(needToUpdateKey, value)
        editor.commit()
    }

    /**
     * In the foreground, the home screen and the target start together: the target is on top and
     * home sits below it in the back stack, and the optional bundle goes only to the home intent.
     * In the background only the target starts, and with a null intent nothing starts.
     */
    private fun startHomeAndIntent(intent: Intent? = null, bundle: Bundle? = null) {
        if (RWApplication.isAppInForeground) {
            val homeIntent = Intent(context, HomeScreen::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                bundle?.let { putExtras(it) }
            }
            context.startActivities(listOfNotNull(homeIntent, intent).toTypedArray())
        } else {
            intent?.let { context.startActivity(it) }
        }
    }

    private fun handleUserTask(data: String): Boolean {
        val result = gson.fromJsonOrNull(data, FirebaseUserTask::class.java)

        // Any null along this chain, including a failed parse, makes the handler return false and
        // start nothing; every handler below follows the same pattern.
        val userTaskId = result?.taskData?.id ?: return false

        startHomeAndIntent(
            Intent(context, UserTaskDetailsScreen::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("user_task_extra_id", userTaskId)
            }
        )
        return true
    }

    private fun handleDiscussion(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseDiscussion::class.java)

        val data = result?.post?.id ?: return false

        // The discussions bundle reaches HomeScreen only when the app is in the foreground,
        // because the background path drops it.
        startHomeAndIntent(
            IntentFactory.createDiscussionIntent(context, data)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                },
            bundleOf(Pair("discussions", "discussions"))
        )
        return true
    }

    private fun handleMessage(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseMessage::class.java)

        val resultId = result?.message?.conversation?.id ?: return false

        startHomeAndIntent(
            Intent(context, MessagingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("intent_extra_conversation_id", resultId.toLong())
            }
        )
        return true
    }

    private fun handleComment(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseComment::class.java)

        val resultId = result?.comment?.subject_id ?: return false

        val intent = Intent(context, CommentsActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // A subject_type of task stores the id as task_id_extra; any other value, null
            // included, stores it as discussion_id_extra.
            if (result.comment?.subject_type == "task") {
                putExtra("task_id_extra", resultId)
            } else {
                putExtra("discussion_id_extra", resultId)
            }
        }

        startHomeAndIntent(intent)
        return true
    }

    private fun handleBadge(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseBadgeEntity::class.java)

        val name = result?.badge?.id ?: return false

        // The badge id is what gets posted, and assigning value on LiveData must happen on the
        // main thread.
        badgeEvent.value = name

        // With no target intent, this opens only the home screen in the foreground and opens
        // nothing in the background.
        startHomeAndIntent()
        return true
    }

    private fun handleLevel(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseLevelEntity::class.java)

        // The whole parsed entity is posted, and a null parse returns false before the event
        // changes.
        levelEvent.value = result ?: return false

        startHomeAndIntent()
        return true
    }

    private fun handleReport(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, FirebaseReport::class.java)
        val url = result?.button?.url
        // The user task id is the last path segment of the button url
        val reportId: Int? = url?.substringAfterLast("/")?.toIntOrNull()

        if (reportId == null) { return false }

        startHomeAndIntent(
            Intent(context, UserTaskDetailsScreen::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("user_task_extra_id", reportId)
            }
        )

        return true
    }

    private fun handleTodo(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, TodoNewFirebaseResponse::class.java) ?: return false

        val intent = Intent(context, TodoListActivity::class.java).apply {
            putExtra("todo_item_id_extra", result.id)
            putExtra("todo_item_title_extra", result.todoTitle)
            // Only NEW_TASK is added here, unlike the NEW_TASK and CLEAR_TOP pair the other
            // targets use.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startHomeAndIntent(intent)
        return true
    }

    private fun handlePushLink(stringData: String): Boolean {
        val result = gson.fromJsonOrNull(stringData, CustomPushNotification::class.java) ?: return false

        // The result is whatever DeepLinkHandler reports, and no home screen is started on this
        // path.
        return linkingUtil.handleUrl(result.targetLink)
    }

    fun handlePushExtras(bundle: Bundle?): Boolean = bundle?.let {
        // Bundle.getInt returns 0 for a missing key, which matches no branch below and so yields
        // false.
        val pushId = it.getInt("push_id")
        val strData = it.getString("push_data") ?: return false

        // Several types share one handler; for example, 1, 8 and 17 all open the user task screen
        // from the same payload shape.
        when (pushId) {
            1, 8, 17 -> handleUserTask(strData)
            3 -> handleReport(strData)
            4, 13 -> handleComment(strData)
            6 -> handleDiscussion(strData)
            7 -> handleMessage(strData)
            14 -> handlePushLink(strData)
            15 -> handleBadge(strData)
            16 -> handleLevel(strData)
            18 -> handleTodo(strData)

            else -> {
                false
            }
        }
    } ?: false
}
