/*
 * Creates a FlagReasonCacheDataParser for Koin from its no-argument constructor.
 */
package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagReasonCacheDataParserDefinition : Function2<Scope, ParametersHolder, FlagReasonCacheDataParser> {
    override fun invoke(scope: Scope, it: ParametersHolder): FlagReasonCacheDataParser {
        // Nothing is fetched from the scope, so this definition needs no other registrations.
        return FlagReasonCacheDataParser(
        )
    }
}
