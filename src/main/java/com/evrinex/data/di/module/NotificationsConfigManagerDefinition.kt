package com.evrinex.data.di.module

import com.evrinex.data.settings.manager.NotificationsConfigManager
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Resolves the cache by type; creation fails if no NotificationConfigCache definition is
 * registered in scope.
 */
internal object NotificationsConfigManagerDefinition : Function2<Scope, a_2, NotificationsConfigManager> {
    override fun invoke(scope: Scope, it: a_2): NotificationsConfigManager {
        return NotificationsConfigManager(
            notificationConfigCache = scope.get()
        )
    }
}
