/*
 * Entry activity for incoming links. onCreate starts NewRelic with a token read from an asset,
 * then hands the intent to handleIntent. A null intent does nothing. In every other case the
 * activity finishes after one of three routes. A launch from recents restarts InitialActivity with
 * no data. A non-root activity with a signed-in user passes the link string to
 * DeepLinkHandler.route. Anything else starts InitialActivity with the link as its data URI.
 */
package com.evrinex.evrinex.core.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import di.AppBaseActivity
import com.newrelic.agent.android.NewRelic
import com.evrinex.evrinex.core.config.presentation.InitialActivity
import org.koin.android.ext.android.inject
import app.ui.DeepLinkHandler
import java.io.BufferedReader
import java.io.InputStreamReader

class DeeplinkHandlerActivity : AppBaseActivity() {

    private val deeplinkRouter by inject<DeepLinkHandler>()

    /**
     * With CLEAR_TOP and NEW_TASK, a running InitialActivity is brought forward and the activities
     * above it are closed. A null, empty or blank string, such as "  ", leaves the intent without
     * data.
     */
    private fun createDeeplinkIntent(customData: String?): Intent {
        return Intent(this, InitialActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                if (customData != null) {
                    customData.takeIf { it.isNotBlank() }?.let { data = Uri.parse(it) }
                }
            }
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return
        // A reopen from recents carries this flag and the old intent. The stored link is ignored,
        // and the app starts plainly.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            launchInitialActivity(null)
            finish()
            return
        }
        val deeplinkData = intent.dataString
        // A non-null currentUser on the inherited userDataManager is what counts as signed in.
        val isAuthorized = userDataManager.currentUser != null
        // A running app with a signed-in user routes the link itself; otherwise start from scratch
        if (!isTaskRoot && isAuthorized) {
            deeplinkRouter.route(deeplinkData)
        } else {
            launchInitialActivity(deeplinkData)
        }
        finish()
    }

    private fun launchInitialActivity(customDeeplink: String?) {
        startActivity(createDeeplinkIntent(customDeeplink))
    }

    /**
     * Joins every line of the asset without separators, so a file holding "ab" and "cd" on two
     * lines yields "abcd". The loop stops when readLine returns null at end of file.
     */
    private fun readNewRelicToken(): String {
        val token = StringBuilder()
        val reader = BufferedReader(
            InputStreamReader(assets.open("new_relic.txt")),
        )
        while (true) {
            token.append(reader.readLine() ?: break)
        }
        reader.close()
        return token.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The token is read and NewRelic started on every creation of this activity, before the
        // link is handled.
        val newRelicToken = readNewRelicToken()
        NewRelic.withApplicationToken(newRelicToken).start(application)
        handleIntent(intent)
    }
}
