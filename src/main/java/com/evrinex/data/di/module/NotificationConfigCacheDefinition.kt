/*
 * Builds a NotificationConfigCache for Koin as NotificationConfigCacheImpl, taking its database
 * manager and serializer from the resolving scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.cache.NotificationConfigCacheImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationConfigCacheDefinition : Function2<Scope, ParametersHolder, NotificationConfigCache> {
    override fun invoke(scope: Scope, it: ParametersHolder): NotificationConfigCache {
        // Both dependencies are looked up by their constructor parameter types each time this
        // definition runs.
        return NotificationConfigCacheImpl(
            dbManager = scope.get(),
            serializer = scope.get()
        )
    }
}
