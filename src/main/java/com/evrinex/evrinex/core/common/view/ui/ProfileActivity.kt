/*
 * Guards screens against a missing session and reacts to remote level and badge events. onCreate
 * checks the session first and returns early, so no observers are wired when it is missing;
 * otherwise it registers itself as the unauthorized listener and sets up three observers. Level
 * events pass through a one-slot flag and a queue: the first dialog shows at once, and later ones
 * wait in pendingFragments until fragmentCallback.onNext takes them in order. Badge events clear
 * the cached badges, refresh the user and ask the view model to check the unlock. A completed
 * result from that check opens the badge dialog.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.badge.viewmodel.BadgeViewModel
import callback.FragmentCallback
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.common.exception.unauthorized.UnauthorizedExceptionListener
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.bundleAppAccess.view.AccessAppActivity
import com.evrinex.evrinex.core.task.view.ui.details.UserTaskDetailsScreen
import level.LevelUpDialog
import app.ui.observeEventActivity
import app.ui.observeLiveDataActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.badges.ProfileFragment
import app.resource.Resource

/**
 * Base activity that sends users without a session back to the access screen,
 * shows unlocked badges and queues level-up dialogs so only one is shown at a time.
 */
abstract class ProfileActivity : BaseThemedActivity(), UnauthorizedExceptionListener {

    /**
     * Hooks kept as properties for the subclasses that override them that way. They feed the
     * toolbar and analytics hooks of the base, in the same chains as the functions there.
     */
    open val isToolbarEnabled: Boolean get() = isTitleBarVisible
    /**
     * The default is false, so the toolbar and swipe stay off unless a subclass overrides one of
     * these properties.
     */
    open val isTitleBarVisible: Boolean get() = false
    open val trackingEnabled: Boolean get() = true

    override fun isSwipeEnabled(): Boolean = isToolbarEnabled

    override fun isAnalyticsEnabled(): Boolean = trackingEnabled

    private val profileManager: CurrentProfileManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<CurrentProfileManager>()
    }

    protected val badgeViewModel: BadgeViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<BadgeViewModel>() }

    private val dbCleaner: DBCleaner by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<DBCleaner>()
    }

    /**
     * The value is read once, on first access, and then cached, including null; if no user existed
     * then, every later badge event is ignored.
     */
    private val userId: Long? by lazy {
        profileManager.currentUser?.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips all the observer setup below, so this instance never reacts to
        // badge or level events.
        if (userSession().currentUser == null) {
            logoutAndRestart()
            return
        }
        errorHandler().unauthorizedExceptionListener = this
        observeEventActivity(badgeViewModel.unlockState, this) {
            when (it) {
                is Resource.Completed -> {
                    it.data?.let { badge ->
                        showBadgeDialog(badge)
                    }
                }

                else -> Unit
            }
        }

        // A null level makes the event a no-op: the level is not stored and no dialog is created.
        observeLiveDataActivity(firebaseEvents().levelLiveData, this) {
            val level = it.level ?: return@observeLiveDataActivity
            profileManager.updateLevel(level)
            val levelUpDialog = LevelUpDialog.create(it, fragmentCallback)
            // Only one level-up dialog is on screen at a time; fragmentCallback.onNext clears this
            // flag again once the queue is empty.
            if (isDialogReady) {
                isDialogReady = false
                levelUpDialog.show(supportFragmentManager.beginTransaction(), LevelUpDialog::class.java.simpleName)
            } else {
                pendingFragments.add(levelUpDialog)
            }
        }

        observeLiveDataActivity(firebaseEvents().badgeLiveData, this) {
            userId?.let { id ->
                dbCleaner.clearBadgeCache(id)
                profileManager.updateCurrentUser("/api/badges/$it")
                userId?.let { userId ->
                    badgeViewModel.checkBadgeUnlock(userId, it)
                }
            }
        }
    }

    private fun logoutAndRestart() {
        CookieManager.getInstance().removeAllCookies(null)
        val intent = Intent(this, AccessAppActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK, and it removes the current task's
        // activities under the access screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // A failure in finishAffinity is swallowed, so the access screen that was already started
        // stays in place.
        runCatching {
            finishAffinity()
        }
    }

    private fun showBadgeDialog(badge: BadgeItem) {
        val profileFragment = ProfileFragment().apply {
            arguments = bundleOf("selected_badge_extra" to badge)
        }
        profileFragment.show(supportFragmentManager, "unlocked_badge_fragment")
    }

    private var isDialogReady = true
    private val pendingFragments: MutableList<DialogFragment> = mutableListOf()

    // Shows the next queued level-up dialog, or marks the screen as free for a new one.
    private val fragmentCallback = object : FragmentCallback {
        // Example: with two queued dialogs, the first call adds the head under "tag2" and leaves
        // one. The next call adds that one under "tag1", and a third call finds the queue empty
        // and sets isDialogReady to true.
        override fun onNext() {
            if (pendingFragments.isNotEmpty()) {
                pendingFragments[0]?.let {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(it, "tag" + pendingFragments.size)
                    transaction.commit()
                    pendingFragments.removeAt(0)
                }
            } else isDialogReady = true
        }
    }

    private val profileReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "broadcast_event_task_completed" -> {
                    // Only a UserTaskDetailsScreen clears the cached profile. The chat action is
                    // registered but has no branch here, so it does nothing.
                    if (this@ProfileActivity is UserTaskDetailsScreen) dbCleaner.clearProfile()
                }
            }
        }
    }

    override fun onResume() {
        // Both filters use the same receiver object, so the single unregisterReceiver call in
        // onPause removes both registrations.
        registerReceiver(profileReceiver, IntentFilter("broadcast_event_chat_new_message"))
        registerReceiver(profileReceiver, IntentFilter("broadcast_event_task_completed"))
        super.onResume()
    }

    override fun onPause() {
        unregisterReceiver(profileReceiver)
        super.onPause()
    }

    /**
     * The error handler, which onCreate points at this activity, calls this to force a logout and
     * restart.
     */
    override fun onUnauthorizedException() {
        logoutAndRestart()
    }
}
