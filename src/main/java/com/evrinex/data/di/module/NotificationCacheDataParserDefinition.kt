/*
 * Returns a new NotificationCacheDataParser on each invoke and takes nothing from the scope or
 * parameters, so it resolves without any other binding present.
 */
package com.evrinex.data.di.module

import com.evrinex.data.settings.cache.NotificationCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationCacheDataParserDefinition : (Scope, ParametersHolder) -> NotificationCacheDataParser {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationCacheDataParser {
        return NotificationCacheDataParser()
    }
}
