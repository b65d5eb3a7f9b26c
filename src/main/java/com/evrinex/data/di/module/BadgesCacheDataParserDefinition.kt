/*
 * Creates a BadgesCacheDataParser that has no dependencies.
 */
package com.evrinex.data.di.module

import com.evrinex.data.badge.cache.BadgesCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgesCacheDataParserDefinition : Function2<Scope, ParametersHolder, BadgesCacheDataParser> {
    /**
     * The scope and the parameters are unused, and each call returns a new parser.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BadgesCacheDataParser = BadgesCacheDataParser()
}
