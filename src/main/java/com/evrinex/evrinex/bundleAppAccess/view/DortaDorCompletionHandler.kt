package com.evrinex.evrinex.bundleAppAccess.view

import android.content.Intent
import android.view.View
import com.evrinex.evrinex.core.home.view.HomeScreen

internal class DortaDorCompletionHandler(
    private val activity: DortaDorActivity
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Runs after acceptance completes.
        activity.binding.disabledScreen.visibility = View.GONE

        val intent = Intent(activity, HomeScreen::class.java)

        // Home is opened only when neither the push extras nor the deep link took over navigation.
        if (!activity.pushNotificationHandler.handlePushExtras(activity.intent.extras) &&
            !activity.deepLinkHandler.handleDeepLink(activity.intent.dataString)
        ) {

            activity.startActivity(intent)
        }

        // Runs whichever branch was taken, so back never returns to the rules screen.
        activity.finishAffinity()
    }
}
