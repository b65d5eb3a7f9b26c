package com.evrinex.data.di.module

import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.data.settings.repository.NotificationConfigRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object NotificationConfigRepositoryDefinition : Function2<Scope, a_2, NotificationConfigRepository> {
    override fun invoke(scope: Scope, it: a_2): NotificationConfigRepository {
        // Takes both the remote service and the local cache, each resolved by type without a
        // qualifier.
        return NotificationConfigRepositoryImpl(
            evrinexService = scope.get(),
            notificationConfigCache = scope.get()
        )
    }
}
