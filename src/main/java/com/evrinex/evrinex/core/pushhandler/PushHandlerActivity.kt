/*
 * Receives launches from push notifications, both at creation and through onNewIntent. onCreate
 * first starts the New Relic agent with a token read from an asset, then routes the intent.
 * Launches replayed from history just open InitialActivity. Otherwise the JSON in "push_data" is
 * parsed, and a non-blank statUuid is sent to the view model to mark the push as read. The extras
 * then go to the notification handler when this activity sits above others and a user is signed
 * in, or to a fresh InitialActivity otherwise.
 */
package com.evrinex.evrinex.core.pushhandler

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import com.evrinex.data.firebase.entity.CommonFirebaseResponse
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import di.AppBaseActivity
import app.ui.fromJsonOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import pushhandler.PushHandlerViewModel
import java.io.BufferedReader
import java.io.InputStreamReader

class PushHandlerActivity :
    AppBaseActivity() {

    private val pushViewModel: PushHandlerViewModel by viewModel()
    /**
     * One Gson instance serves every intent this activity handles.
     */
    private val gson = Gson()

    private fun handleIntent(intent: Intent?) {
        intent ?: return

        // Intents replayed from the recent apps list are not handled again
        val isLauncherFromNotification =
            (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
        if (!isLauncherFromNotification) {
            // The app starts without the push extras, as the deep link handler does.
            startInitialActivity(null)
            finish()
            return
        }

        val data = intent.extras?.getString("push_data")
        val commonFirebaseResponse = gson.fromJsonOrNull(data, CommonFirebaseResponse::class.java)
        // A missing or blank id only skips the read call; routing below still runs.
        commonFirebaseResponse?.statUuid?.takeIf(String::isNotBlank)?.let(pushViewModel::markPushAsRead)

        // Not being task root means earlier screens of the app are below, so the existing stack
        // handles the extras instead of a restart.
        if (!isTaskRoot && userSession.currentUser != null) {
            notificationHandler().handlePushExtras(intent.extras)
        } else {
            startInitialActivity(intent.extras)
        }


        // Reached on both routes, but not for a null intent.
        finish()
    }

    private fun startInitialActivity(extras: Bundle?) =
        Intent(this, InitialActivity::class.java).apply {
            // With CLEAR_TOP, an InitialActivity already in the task has the activities above it
            // removed.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            extras?.run { putExtras(this) }
        }.let(::startActivity)

    /**
     * Joins lines without separators, so "ab" and "cd" become "abcd"; assets.open throws
     * IOException when the file is absent.
     */
    private fun readNewRelicToken() =
        BufferedReader(InputStreamReader(assets.open("new_relic.txt")))
            .run {
                val builder = StringBuilder()
                var line = readLine()
                while (line != null) {
                    builder.append(line)
                    line = readLine()
                }
                close()
                builder.toString()
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Runs before routing, on every creation of this activity.
        NewRelic.withApplicationToken(readNewRelicToken()).start(application)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A repeat delivery is routed like the launch intent and likewise finishes the activity.
        handleIntent(intent)
    }
}
