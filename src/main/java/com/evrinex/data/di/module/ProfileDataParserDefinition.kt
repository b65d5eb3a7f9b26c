/*
 * Returns a new ProfileDataParser with no dependencies on each invoke; ProfileCacheDefinition
 * resolves it as the serializer for ProfileCacheImpl.
 */
package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.ProfileDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileDataParserDefinition : (Scope, ParametersHolder) -> ProfileDataParser {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileDataParser {
        return ProfileDataParser()
    }
}
