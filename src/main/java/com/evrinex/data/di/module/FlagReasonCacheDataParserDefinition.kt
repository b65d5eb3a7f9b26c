package com.evrinex.data.di.module

import com.evrinex.data.flag.cache.FlagReasonCacheDataParser
import gj.a_2
import org.koin.core.scope.Scope

internal object FlagReasonCacheDataParserDefinition : Function2<Scope, a_2, FlagReasonCacheDataParser> {
    override fun invoke(scope: Scope, it: a_2): FlagReasonCacheDataParser {
        // Has no dependencies; the empty argument list resolves nothing from the scope.
        return FlagReasonCacheDataParser(
        )
    }
}
