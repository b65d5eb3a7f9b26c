/*
 * Builds a PermissionsManager for Koin from a user manager and a configuration manager, both
 * looked up in the scope at creation time.
 */
package com.evrinex.data.di.module

import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PermissionsManagerFactory : (Scope, ParametersHolder) -> PermissionsManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        PermissionsManager(
            userManager = scope.get(),
            configurationManager = scope.get()
        )
}
