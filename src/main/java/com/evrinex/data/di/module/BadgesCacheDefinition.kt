/*
 * Builds a BadgesCacheImpl from the scope's DBManager and BadgesCacheDataParser, and ignores
 * call-time parameters.
 */
package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCache
import com.evrinex.data.badge.cache.BadgesCacheDataParser
import com.evrinex.data.badge.cache.BadgesCacheImpl
import com.evrinex.data.common.cache.DBManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgesCacheDefinition : Function2<Scope, ParametersHolder, BadgesCache> {
    /**
     * The argument order follows the constructor, with the database first and the parser second; a
     * missing definition for either throws here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BadgesCache = BadgesCacheImpl(
        scope.get<DBManager>(),
        scope.get<BadgesCacheDataParser>()
    )
}
