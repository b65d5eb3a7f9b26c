package com.evrinex.data.di.module

import com.evrinex.data.identity.refactor.cache.IdentityCacheDataParser
import gj.a_2
import org.koin.core.scope.Scope

internal object IdentityCacheDataParserDefinition : Function2<Scope, a_2, IdentityCacheDataParser> {
    override fun invoke(scope: Scope, it: a_2): IdentityCacheDataParser {
        // Has no constructor dependencies, so nothing is resolved from the scope.
        return IdentityCacheDataParser(
        )
    }
}
