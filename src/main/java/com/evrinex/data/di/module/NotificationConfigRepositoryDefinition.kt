/*
 * Supplies Koin with a NotificationConfigRepository that pairs a network service with a cache,
 * both fetched from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.data.settings.repository.NotificationConfigRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationConfigRepositoryDefinition : Function2<Scope, ParametersHolder, NotificationConfigRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationConfigRepository {
        // The cache comes from the scope, so the repository shares the scope's cache instance with
        // other consumers of it.
        return NotificationConfigRepositoryImpl(
            service = scope.get(),
            cache = scope.get()
        )
    }
}
