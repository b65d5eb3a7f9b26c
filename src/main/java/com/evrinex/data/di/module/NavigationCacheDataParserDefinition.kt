/*
 * Creates a NavigationCacheDataParser with no dependencies on every invoke, ignoring scope and
 * parameters; NavigationCacheDefinition resolves it as its serializer.
 */
package com.evrinex.data.di.module

import com.evrinex.data.navigation.cache.NavigationCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NavigationCacheDataParserDefinition : (Scope, ParametersHolder) -> NavigationCacheDataParser {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationCacheDataParser {
        return NavigationCacheDataParser()
    }
}
