package app.ui

import android.content.Intent
import com.evrinex.evrinex.core.home.view.HomeScreen

/**
 * Predicate matching [HomeScreen] intents, used to filter them out when home intents are not allowed.
 */
internal object HomeScreenFilter : (Intent?) -> Boolean {
    private val filter = { intent: Intent? ->
        intent?.component?.className == HomeScreen::class.java.name
    }

    override operator fun invoke(value: Intent?): Boolean = filter(value)
}
