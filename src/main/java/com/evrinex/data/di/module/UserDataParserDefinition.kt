/*
 * Returns a new UserDataParser with no dependencies; ProfileCacheDefinition resolves it and passes
 * it to ProfileCacheImpl as userSerializer.
 */
package com.evrinex.data.di.module

import com.evrinex.data.user.cache.UserDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserDataParserDefinition : (Scope, ParametersHolder) -> UserDataParser {
    override fun invoke(scope: Scope, params: ParametersHolder): UserDataParser {
        return UserDataParser()
    }
}
