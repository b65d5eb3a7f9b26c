package com.evrinex.evrinex.core.discussion.view.ui

import android.content.Context
import app.R
import app.ui.parseColorOrDefault
import com.evrinex.data.config.manager.ConfigurationsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Theme colours of the floating buttons. Each read takes the current configuration, so a
 * configuration loaded later is picked up; without one the brand secondary colour is used.
 */
object ThemeColors : KoinComponent {

    val accentColor: Int
        get() = get<ConfigurationsManager>().configuration?.config?.parameters?.colorSecondary
            .parseColorOrDefault(get<Context>(), R.color.brand_secondary)

    val buttonColor: Int
        get() = accentColor
}
