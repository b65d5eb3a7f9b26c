/*
 * Creates ProfileCacheImpl from three scope lookups: DBManager, ProfileDataParser passed as
 * serializer, and UserDataParser passed as userSerializer. The parsers come from their own
 * definitions here, and CurrentProfileManagerDefinition consumes the resulting cache.
 */
package com.evrinex.data.di.module

import com.evrinex.data.common.cache.DBManager
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.refactor.ProfileCacheImpl
import com.evrinex.data.profile.refactor.ProfileDataParser
import com.evrinex.data.user.cache.UserDataParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileCacheDefinition : (Scope, ParametersHolder) -> ProfileCache {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileCache {
        return ProfileCacheImpl(
            dbManager = scope.get<DBManager>(),
            serializer = scope.get<ProfileDataParser>(),
            userSerializer = scope.get<UserDataParser>(),
        )
    }
}
