/*
 * Creates an IdentityCacheDataParser for Koin from its no-argument constructor.
 */
package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdentityCacheDataParserDefinition : Function2<Scope, ParametersHolder, IdentityCacheDataParser> {
    override fun invoke(scope: Scope, it: ParametersHolder): IdentityCacheDataParser {
        // No scope lookups happen here, so creating it cannot fail because a definition is
        // missing.
        return IdentityCacheDataParser(
        )
    }
}
