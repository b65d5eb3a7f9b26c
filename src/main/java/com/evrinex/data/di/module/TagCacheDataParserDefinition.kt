/*
 * Koin definition that returns a new TagCacheDataParser on each call. The parser has no
 * dependencies, so the scope and parameters go unused.
 */
package com.evrinex.data.di.module

import com.evrinex.data.tag.cache.TagCacheDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TagCacheDataParserDefinition : Function2<Scope, ParametersHolder, TagCacheDataParser> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TagCacheDataParser =
        TagCacheDataParser()
}
