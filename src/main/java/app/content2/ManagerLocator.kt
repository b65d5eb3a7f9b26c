/*
 * Exposes managers resolved from Koin to callers that cannot inject them; each is looked up lazily
 * on its first read, so Koin must be started before any getter runs.
 */
package app.content2

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ManagerLocator : KoinComponent {

    private val translations: TranslationsManager by inject()
    private val configurations: ConfigurationsManager by inject()
    private val userData: UserDataManager by inject()
    private val permissions: PermissionsManager by inject()

    fun getTranslationsManager(): TranslationsManager {
        return translations
    }

    fun getConfigurationsManager(): ConfigurationsManager {
        return configurations
    }

    fun getPermissionsManager(): PermissionsManager {
        return permissions
    }
}
