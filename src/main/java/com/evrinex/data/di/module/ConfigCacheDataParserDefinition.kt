/*
 * Koin definition that returns a new ConfigCacheDataParser on each call. The parser takes no
 * dependencies, so the scope and parameters are not used.
 */
package com.evrinex.data.di.module

import com.evrinex.data.config.cache.ConfigCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigCacheDataParserDefinition : Function2<Scope, ParametersHolder, ConfigCacheDataParser> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfigCacheDataParser =
        ConfigCacheDataParser()
}
