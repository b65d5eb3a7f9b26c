/*
 * Builds a CurrentProfileManager from the ProfileCache resolved in the scope, and Koin throws when
 * invoke runs if no ProfileCache binding is reachable there.
 */
package com.evrinex.data.di.module

import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.profile.refactor.ProfileCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CurrentProfileManagerDefinition : (Scope, ParametersHolder) -> CurrentProfileManager {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentProfileManager {
        return CurrentProfileManager(profileCache = scope.get<ProfileCache>())
    }
}
