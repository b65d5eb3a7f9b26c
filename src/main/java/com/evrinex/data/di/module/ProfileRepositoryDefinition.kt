package com.evrinex.data.di.module

import com.evrinex.core.profile.repository.ProfileRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.profile.refactor.ProfileCache
import com.evrinex.data.profile.repository.ProfileRepositoryImpl
import com.evrinex.data.user.manager.UserDataManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileRepositoryDefinition : (Scope, ParametersHolder) -> ProfileRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileRepository {
        // Needs three bindings: EvrinexService, UserDataManager and ProfileCache. Koin throws
        // when this runs if any of them is not registered in this scope.
        return ProfileRepositoryImpl(
            evrinexService = scope.get<EvrinexService>(),
            userDataManager = scope.get<UserDataManager>(),
            profileCache = scope.get<ProfileCache>()
        )
    }
}
