package app.widgets

import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

/**
 * View model of the banner widgets, bound in the app's Koin module with the current profile's
 * manager.
 */
class WidgetBannerViewModel(
    private val currentProfileManager: CurrentProfileManager
) : ScopedViewModel()
