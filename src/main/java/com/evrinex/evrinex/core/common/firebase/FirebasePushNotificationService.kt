/*
 * Receives Firebase Cloud Messaging data messages and turns each one into an Android system
 * notification or an in-app side effect, and marks the messaging token for update when it changes.
 * onCreate prepares one shared NotificationCompat.Builder, the notification channel and three
 * package-scoped broadcast intents. onMessageReceived tints the builder and passes the "event" and
 * "json_encoded" values to showNotification. showNotification picks a branch by event, parses the
 * JSON into an entity for that event, fills in the text, the style and a tap PendingIntent from
 * createPendingIntent, and posts the result. The builder is reused across messages, so each
 * posting branch rewrites its content before build, and the title is reset at the top of every
 * call.
 */
package com.evrinex.evrinex.core.common.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import app.navigation.manager.NavigationManager
import app.ui.PushNotificationHandler
import app.ui.fromJsonOrNull
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.evrinex.data.badge.entity.FirebaseBadgeEntity
import com.evrinex.data.chat.entity.FirebaseMessage
import com.evrinex.data.common.entity.CustomPushNotification
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import com.evrinex.data.level.entity.FirebaseLevelEntity
import com.evrinex.data.oppmantodos.entity.TodoNewFirebaseResponse
import com.evrinex.data.task.entity.FirebaseUserTask
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.RWApplication
import com.evrinex.evrinex.core.pushhandler.PushHandlerActivity
import com.yanbal.android.maya.pe.R
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject

@Suppress("SpellCheckingInspection")
class FirebasePushNotificationService : FirebaseMessagingService() {

    /**
     * The string constants are the values matched against the payload's "event" key. The integer
     * constants serve two roles: they are notify ids, where a fixed id makes a new push of the
     * same type replace the one already shown, and they are the "push_id" extra given to
     * PushHandlerActivity. The numbers are not in sequence, and code that reads "push_id"
     * elsewhere depends on each exact value.
     */
    companion object {
        private const val NOTIFICATION_EXT_TASK_AVAILABLE = "ext.task.available"
        private const val NOTIFICATION_CORE_USER_ROLE_CHANGED = "core.user.role_changed"
        private const val NOTIFICATION_EXT_TASK_UNIT_RESULT_REJECTED = "ext.task.unit_result.rejected"
        private const val NOTIFICATION_EXT_POST_COMMENT_NEW = "ext.post_comment.new"
        private const val NOTIFICATION_EXT_TASK_UNIT_RESULT_APPROVED = "ext.task.unit_result.approved"
        private const val NOTIFICATION_EXT_TASK_COMPLETED = "ext.task.completed"
        private const val NOTIFICATION_EXT_TASK_FAILED = "ext.task.failed"
        private const val NOTIFICATION_EXT_TASK_UNIT_RESULT_IN_REVIEW = "ext.task.unit_result.in_review"
        private const val NOTIFICATION_CORE_NOTIFICATION_CUSTOM = "core.notification.custom"
        private const val NOTIFICATION_EXT_TASK_REMINDER = "ext.task.reminder"
        private const val NOTIFICATION_EXT_MESSAGE_NEW = "ext.message.new"
        private const val NOTIFICATION_EXT_LEVEL_ACHIEVED = "ext.level.achieved"
        private const val NOTIFICATION_EXT_BADGE_NEW = "ext.badge.new"
        private const val NOTIFICATION_EXT_POST_NEW = "ext.post.new"
        private const val NOTIFICATION_EXT_COMMENT_REPLY = "ext.comment.reply"
        private const val NOTIFICATION_EXT_FLAG_NEW = "ext.flag.new"
        private const val NOTIFICATION_CORE_TODO_NEW = "core.todo.new";

        private const val PUSH_NOTIFICATION_ID_EXT_TASK_AVAILABLE = 1
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_APPROVED = 2
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_REJECTED = 3
        private const val PUSH_NOTIFICATION_ID_EXT_POST_COMMENT_NEW = 4
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_IN_REVIEW = 11
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_COMPLETED = 8
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_FAILED = 9
        private const val PUSH_NOTIFICATION_ID_EXT_TASK_REMINDER = 17
        private const val PUSH_NOTIFICATION_ID_EXT_LEVEL_ACHIEVED = 16
        private const val PUSH_NOTIFICATION_ID_EXT_BADGE_NEW = 15
        private const val PUSH_NOTIFICATION_ID_CORE_NOTIFICATION_CUSTOM = 14
        private const val PUSH_NOTIFICATION_ID_EXT_COMMENT_REPLY = 13
        private const val PUSH_NOTIFICATION_ID_EXT_MESSAGE_NEW = 7
        private const val PUSH_NOTIFICATION_ID_EXT_POST_NEW = 6
        private const val PUSH_NOTIFICATION_ID_EXT_FLAG_NEW = 5
        private const val PUSH_NOTIFICATION_ID_CORE_TODO_NEW = 18
        private const val PUSH_NOTIFICATION_ID_UNKNOWN_TYPE = 99
    }

    /**
     * A single builder is shared by every message for the life of the service. Settings applied in
     * onCreate, such as the icon, priority, auto-cancel and channel, carry over to every
     * notification. Fields set per message must be overwritten each time, or text from an earlier
     * push leaks into the next one. It is lateinit, so it must not be used before onCreate.
     */
    private lateinit var notificationBuilder: NotificationCompat.Builder
    private var notificationManager: NotificationManager? = null
    private val gson = Gson()
    /**
     * These three intents are built once in onCreate and reused for each broadcast.
     * chatMessageIntent in particular has its extra overwritten under the same key on every chat
     * message.
     */
    private var newTaskIntent: Intent? = null
    private var chatMessageIntent: Intent? = null
    private var taskCompletedIntent: Intent? = null
    private val bigTextStyle = NotificationCompat.BigTextStyle()
    /**
     * Koin's inject is lazy, so each manager is resolved from the container on first access rather
     * than at construction.
     */
    private val translationsManager by inject<TranslationsManager>()
    private val configurationsManager by inject<ConfigurationsManager>()
    private val sessionManager by inject<NavigationManager>()
    private val appPreferences by inject<PushNotificationHandler>()
    /**
     * The scope runs on the main thread and starts immediately when already on it. SupervisorJob
     * keeps one failed child coroutine from cancelling the scope for later launches. The scope is
     * cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        // The app name string is used as both the notification channel id and the channel's
        // visible name. The builder is constructed with the same id, so both refer to one channel.
        val packageName = getString(R.string.app_name)
        notificationBuilder = NotificationCompat.Builder(this, packageName)
            .setSmallIcon(R.mipmap.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // If Android version is Oreo (API 26) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8 and later drop notifications whose channel does not exist.
            // createNotificationChannel does nothing harmful for an id that already exists, so
            // calling it on every service creation keeps any channel settings the user has
            // changed.
            val notificationChannel = NotificationChannel(
                packageName,
                packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager?.createNotificationChannel(notificationChannel)
            notificationBuilder.setChannelId(notificationChannel.id)
        }

        // setPackage limits each broadcast to receivers inside this app, so other apps do not
        // receive these events.
        newTaskIntent = Intent("broadcast_event_new_task_available").setPackage(this.packageName)
        chatMessageIntent = Intent("broadcast_event_chat_new_message").setPackage(this.packageName)
        taskCompletedIntent = Intent("broadcast_event_task_completed").setPackage(this.packageName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops any coroutine still running from the role-changed branch once the
        // service is torn down.
        coroutineScope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The primary color is read from the current configuration on every message, so a change
        // in configuration affects later notifications without restarting the service. When any
        // link in the chain is null, the builder keeps whatever color it had before.
        configurationsManager.configuration?.config?.parameters?.colorPrimary?.value?.let {
            notificationBuilder.setColor(Color.parseColor(it))
        }
        // Only the data map drives this service. A message with an empty data map produces no
        // notification here. Missing "event" or "json_encoded" keys arrive as null, and a null
        // event falls through to the unknown-type branch.
        if (remoteMessage.data.isNotEmpty()) {
            showNotification(remoteMessage.data["event"], remoteMessage.data["json_encoded"])
        }
    }

    private fun showNotification(event: String?, jsonEncoded: String?) {
        val isSessionExpired = RWApplication.isSessionExpired
        notificationBuilder.setContentTitle(getString(R.string.app_name))

        val firebaseResponse = gson.fromJsonOrNull(jsonEncoded, CommonFirebaseResponse::class.java)
        val uuid = firebaseResponse?.statUuid ?: UUID.randomUUID().toString()

        when (event) {
            // Turns on the notifications setting and broadcasts a task-list refresh before the
            // notification is built, so both happen even if the user never taps the notification.
            NOTIFICATION_EXT_TASK_AVAILABLE -> {
                appPreferences.setNotificationsEnabled(true)
                sendBroadcast(newTaskIntent)
                val firebaseUserTask = gson.fromJson(jsonEncoded, FirebaseUserTask::class.java)
                notificationBuilder.setContentText(firebaseUserTask.title)
                notificationBuilder.setStyle(bigTextStyle.bigText(firebaseUserTask.title))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_TASK_AVAILABLE,
                        NOTIFICATION_EXT_TASK_AVAILABLE,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_TASK_AVAILABLE,
                    notificationBuilder.build()
                )
            }
            // This branch returns without posting anything. When the session flag is set, it
            // launches a coroutine that asks the navigation manager to reload the bottom menu
            // items.
            NOTIFICATION_CORE_USER_ROLE_CHANGED -> {
                if (!isSessionExpired) return
                coroutineScope.launch { sessionManager.getBottomMenuItems(true) }
            }
            NOTIFICATION_EXT_TASK_UNIT_RESULT_REJECTED -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.label_your_task_submission_is_on_hold)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_REJECTED,
                        NOTIFICATION_EXT_TASK_UNIT_RESULT_REJECTED,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_REJECTED,
                    notificationBuilder.build()
                )
            }
            // A quoted placeholder is removed first, quotes included, so that no empty pair of
            // quotes remains. For example, Task "%title%" is pending becomes Task  is pending,
            // while Task %title% is pending takes the second branch. A template with neither form
            // gives a null message, which leaves the notification with no body text.
            NOTIFICATION_EXT_TASK_UNIT_RESULT_IN_REVIEW -> {
                val template =
                    translationsManager.getTranslationValueByKey(R.string.task_notification_status_pending_sub_title)

                val message = if (template.contains("\"%title%\"")) {
                    template.replace(
                        Regex("\"%title%\""),
                        ""
                    )
                } else if (template.contains("%title%")) {
                    template.replace(
                        Regex("%title%"),
                        ""
                    )
                } else {
                    null
                }

                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_IN_REVIEW,
                        NOTIFICATION_EXT_TASK_UNIT_RESULT_IN_REVIEW,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_IN_REVIEW,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_TASK_UNIT_RESULT_APPROVED -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.label_task_report_approved)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_APPROVED,
                        NOTIFICATION_EXT_TASK_UNIT_RESULT_APPROVED,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_TASK_UNIT_RESULT_APPROVED,
                    notificationBuilder.build()
                )
            }
            // Like the reminder branch, this branch posts only while RWApplication reports the
            // session as not expired. Otherwise the event is dropped, with no broadcast and no
            // notification.
            NOTIFICATION_EXT_TASK_COMPLETED -> {
                if (!isSessionExpired) {
                    sendBroadcast(taskCompletedIntent)
                    val message =
                        translationsManager.getTranslationValueByKey(R.string.label_task_completed)
                    notificationBuilder.setContentText(message)
                    notificationBuilder.setStyle(bigTextStyle.bigText(message))
                    notificationBuilder.setContentIntent(
                        createPendingIntent(
                            PUSH_NOTIFICATION_ID_EXT_TASK_COMPLETED,
                            NOTIFICATION_EXT_TASK_COMPLETED,
                            jsonEncoded,
                            uuid
                        )
                    )
                    notificationManager?.notify(
                        PUSH_NOTIFICATION_ID_EXT_TASK_COMPLETED,
                        notificationBuilder.build()
                    )
                }
            }
            NOTIFICATION_EXT_TASK_FAILED -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.task_failed_ext_task_failed)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_TASK_FAILED,
                        NOTIFICATION_EXT_TASK_FAILED,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_TASK_FAILED,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_TASK_REMINDER -> {
                if (!isSessionExpired) {
                    val firebaseUserTask =
                        gson.fromJson(jsonEncoded, FirebaseUserTask::class.java)
                    notificationBuilder.setContentText(firebaseUserTask.title)
                    notificationBuilder.setStyle(bigTextStyle.bigText(firebaseUserTask.title))
                    notificationBuilder.setContentIntent(
                        createPendingIntent(
                            PUSH_NOTIFICATION_ID_EXT_TASK_REMINDER,
                            NOTIFICATION_EXT_TASK_REMINDER,
                            jsonEncoded,
                            uuid
                        )
                    )
                    // The reminder id is derived from the parsed object's hashCode rather than the
                    // fixed reminder constant. That constant is used only as the push_id extra.
                    notificationManager?.notify(
                        firebaseUserTask.hashCode(),
                        notificationBuilder.build()
                    )
                }
            }
            // All of these events share one layout: title and body come from the payload, and
            // push_id is 14. The notify id is the hashCode of the parsed object, so these pushes
            // do not overwrite one fixed slot. The actual event string is passed as the
            // notification type.
            NOTIFICATION_CORE_NOTIFICATION_CUSTOM, "rr.new_recruit", "rr.onboarding", "rr.sales_goal", "rr.goal_setting", "rr.remain_active", "rr.step_into_success", "rr.booster_kit", "rr.new_level", "rr.mentoring", "avcn.new_leader_tier_achieved", "avcn.new_representative_tier_achieved", "avcn.new_team_member_joined", "avcn.new_team_member_first_order", "avcn.happy_birthday", "avcn.go_for_gold_achieved", "avcn.leader_status_achieved", "avcn.first_year_anniversary_with_avon", "amsl.custom", "yl.news_and_press_updates", "yl.event_updates", "yl.product_updates", "yl.promotion_updates", "yl.business_updates", "yl.technical_and_digital_updates", "yan_mexico.management", "yan_mexico.loyalty", "yan_mexico.informative", "yan_colombia.management", "yan_colombia.loyalty", "yan_colombia.informative", "yan_colombia.transactional", "yan_colombia.recognition", "yan_bolivia.management", "yan_bolivia.loyalty", "yan_bolivia.informative", "yan_guatemala.management", "yan_guatemala.loyalty", "yan_guatemala.informative", "yan_ecuador.management", "yan_ecuador.loyalty", "yan_ecuador.informative", "yan_peru.management", "yan_peru.loyalty", "yan_peru.informative", "yan_peru.transactional", "yan.hybris.custom", "yan_italy.management", "yan_italy.loyalty", "yan_italy.informative", "yan_italy.transactional", "yan_italy.recognition", "yan.follow_up", "yan.productivity", "yan_eu.notification.management", "yan_eu.notification.loyalty", "yan_eu.notification.informative", "yan_eu.notification.transactional", "yan_eu.notification.recognition" -> {
                val firebaseCustomPush = gson.fromJson(jsonEncoded, CustomPushNotification::class.java)
                notificationBuilder.setContentTitle(firebaseCustomPush.title)
                notificationBuilder.setContentText(firebaseCustomPush.message)
                notificationBuilder.setStyle(bigTextStyle.bigText(firebaseCustomPush.message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_CORE_NOTIFICATION_CUSTOM,
                        event,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    firebaseCustomPush.hashCode(),
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_POST_NEW -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.ext_post_title_new_discussion)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_POST_NEW,
                        NOTIFICATION_EXT_POST_NEW,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_POST_NEW,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_POST_COMMENT_NEW -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.label_new_reply_to_your_post)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_POST_COMMENT_NEW,
                        NOTIFICATION_EXT_POST_COMMENT_NEW,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_POST_COMMENT_NEW,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_COMMENT_REPLY -> {
                val message =
                    translationsManager.getTranslationValueByKey(R.string.label_new_reply_to_your_comment)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_COMMENT_REPLY,
                        NOTIFICATION_EXT_COMMENT_REPLY,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_COMMENT_REPLY,
                    notificationBuilder.build()
                )
            }
            // When the session is expired, the payload is handed to the push handler as a bundle
            // with the same "push_id" and "push_data" keys that createPendingIntent puts on the
            // tap intent, so the handler receives the same shape as a tapped notification. Nothing
            // is shown in that case.
            NOTIFICATION_EXT_LEVEL_ACHIEVED -> {
                val firebaseLevelAchieved =
                    gson.fromJson(jsonEncoded, FirebaseLevelEntity::class.java)
                if (isSessionExpired) {
                    appPreferences.handlePushExtras(
                        bundleOf(
                            "push_id" to PUSH_NOTIFICATION_ID_EXT_LEVEL_ACHIEVED,
                            "push_data" to jsonEncoded
                        )
                    )
                } else {
                    notificationBuilder.setContentText(firebaseLevelAchieved.title)
                    notificationBuilder.setStyle(bigTextStyle.bigText(firebaseLevelAchieved.title))
                    notificationBuilder.setContentIntent(
                        createPendingIntent(
                            PUSH_NOTIFICATION_ID_EXT_LEVEL_ACHIEVED,
                            NOTIFICATION_EXT_LEVEL_ACHIEVED,
                            jsonEncoded,
                            uuid
                        )
                    )
                    notificationManager?.notify(
                        12,
                        notificationBuilder.build()
                    )
                }
            }
            // This works the same way as the level branch. Deferred extras go to the handler when
            // the session is expired; otherwise a notification is posted with an id taken from the
            // parsed badge object's hashCode.
            NOTIFICATION_EXT_BADGE_NEW -> {
                val firebaseBadgeNew =
                    gson.fromJson(jsonEncoded, FirebaseBadgeEntity::class.java)
                if (isSessionExpired) {
                    appPreferences.handlePushExtras(
                        bundleOf(
                            "push_id" to PUSH_NOTIFICATION_ID_EXT_BADGE_NEW,
                            "push_data" to jsonEncoded
                        )
                    )
                } else {
                    notificationBuilder.setContentText(firebaseBadgeNew.title)
                    notificationBuilder.setStyle(bigTextStyle.bigText(firebaseBadgeNew.title))
                    notificationBuilder.setContentIntent(
                        createPendingIntent(
                            PUSH_NOTIFICATION_ID_EXT_BADGE_NEW,
                            NOTIFICATION_EXT_BADGE_NEW,
                            jsonEncoded,
                            uuid
                        )
                    )
                    notificationManager?.notify(
                        firebaseBadgeNew.hashCode(),
                        notificationBuilder.build()
                    )
                }
            }
            // The parsed message is attached to the chat broadcast so that open chat screens can
            // update directly, independent of whether the user taps the notification.
            NOTIFICATION_EXT_MESSAGE_NEW -> {
                val firebaseMessage =
                    gson.fromJson(jsonEncoded, FirebaseMessage::class.java)
                //Intent for chat updates
                chatMessageIntent?.putExtra("broadcast_event_chat_new_message", firebaseMessage)
                sendBroadcast(chatMessageIntent)

                //Set message title
                notificationBuilder.setContentTitle(firebaseMessage.title)

                //Set Body
                notificationBuilder.setContentText(
                    Jsoup.parse(firebaseMessage.data?.body ?: "").text()
                )
                notificationBuilder.setStyle(
                    bigTextStyle.bigText(
                        Jsoup.parse(
                            firebaseMessage.data?.body ?: ""
                        ).text()
                    )
                )
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_MESSAGE_NEW,
                        NOTIFICATION_EXT_MESSAGE_NEW,
                        jsonEncoded,
                        uuid
                    )
                )
                // The message id, when present, becomes the notify id, so each chat message gets
                // its own notification. Without an id, all such messages share slot 7 and replace
                // each other.
                notificationManager?.notify(
                    firebaseMessage.data?.id?.toInt() ?: PUSH_NOTIFICATION_ID_EXT_MESSAGE_NEW,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_EXT_FLAG_NEW -> {
                val message = translationsManager.getTranslationValueByKey(R.string.label_new_flagged_content)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_EXT_FLAG_NEW,
                        NOTIFICATION_EXT_FLAG_NEW,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    PUSH_NOTIFICATION_ID_EXT_FLAG_NEW,
                    notificationBuilder.build()
                )
            }
            NOTIFICATION_CORE_TODO_NEW -> {
                sendBroadcast(Intent("ACTION_UPDATE_TODOS").setPackage(this.packageName))
                val firebaseResponse = gson.fromJsonOrNull(jsonEncoded, TodoNewFirebaseResponse::class.java)
                val notificationId = firebaseResponse?.id?.hashCode() ?: PUSH_NOTIFICATION_ID_CORE_TODO_NEW
                firebaseResponse?.todoMessage?.let {
                    notificationBuilder.setContentTitle(it)
                }
                val message = firebaseResponse?.todoTitle ?: translationsManager.getTranslationValueByKey(R.string.label_new_todo_available)
                notificationBuilder.setContentText(message)
                notificationBuilder.setStyle(bigTextStyle.bigText(message))
                notificationBuilder.setContentIntent(
                    createPendingIntent(
                        PUSH_NOTIFICATION_ID_CORE_TODO_NEW,
                        NOTIFICATION_CORE_TODO_NEW,
                        jsonEncoded,
                        uuid
                    )
                )
                notificationManager?.notify(
                    notificationId,
                    notificationBuilder.build()
                )
            }
            else -> {
                // The fixed uuid "99" gives every unknown-type push the same request code, so the
                // newest payload replaces the extras of any unknown-type notification still
                // showing. Text and style are cleared here, so nothing from the previous message
                // stays on the shared builder.
                notificationBuilder.setContentText(null)
                notificationBuilder.setStyle(null)
                notificationBuilder.setContentIntent(createPendingIntent(99, "unknown_type", jsonEncoded, "99"))
                notificationManager?.notify(PUSH_NOTIFICATION_ID_UNKNOWN_TYPE, notificationBuilder.build())
            }
        }
    }

    /**
     * FLAG_UPDATE_CURRENT makes a later PendingIntent with the same request code and an equal
     * intent replace the extras of the existing one. From Android 6 on, FLAG_IMMUTABLE is added,
     * giving 0x0C000000 (201326592), so the receiver cannot alter the intent. Android 12 and later
     * require one of the mutability flags.
     */
    private fun getPendingIntentFlags(): Int {
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags =
            flags or PendingIntent.FLAG_IMMUTABLE
        return flags
    }

    /**
     * Builds the tap action that opens PushHandlerActivity with the numeric id and the raw JSON as
     * extras. The request code is uuid.hashCode(), so pushes with different uuids keep separate
     * intents, while the same uuid reuses one and replaces its extras. For example, the
     * unknown-type uuid "99" always yields request code 1824.
     */
    private fun createPendingIntent(
        notificationId: Int,
        notificationType: String?,
        pushData: String?,
        uuid: String
    ):
            PendingIntent {
        val intent = Intent(
            this,
            PushHandlerActivity::class.java
        )
        // NEW_TASK is needed because the activity is started from a non-activity context.
        // CLEAR_TOP brings an existing PushHandlerActivity to the front instead of stacking
        // another copy.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("push_id", notificationId)
        intent.putExtra("push_data", pushData)
        return PendingIntent.getActivity(this, uuid.hashCode(), intent, getPendingIntentFlags())
    }

    /**
     * Only sets a flag; the new token itself is not stored here. Code that reads this flag is
     * expected to send the current token to the backend later.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        appPreferences.setNeedToUpdateFirebase(true)
    }

}
