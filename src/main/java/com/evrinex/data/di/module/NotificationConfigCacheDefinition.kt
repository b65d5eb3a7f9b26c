package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.cache.NotificationConfigCacheImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object NotificationConfigCacheDefinition : Function2<Scope, a_2, NotificationConfigCache> {
    override fun invoke(scope: Scope, it: a_2): NotificationConfigCache {
        // Needs a database manager and a parser definition, both registered in the same Koin
        // scope.
        return NotificationConfigCacheImpl(
            dbManager = scope.get(),
            cacheDataParser = scope.get()
        )
    }
}
