/*
 * Builds a NotificationsConfigManager for Koin around a cache resolved from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.settings.manager.NotificationsConfigManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsConfigManagerDefinition : Function2<Scope, ParametersHolder, NotificationsConfigManager> {
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationsConfigManager {
        // The cache's type is set by the manager's constructor parameter, not here.
        return NotificationsConfigManager(
            cache = scope.get()
        )
    }
}
