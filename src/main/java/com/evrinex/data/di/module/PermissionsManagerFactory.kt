package com.evrinex.data.di.module

import com.evrinex.data.user.manager.PermissionsManager
import gj.a_2
import org.koin.core.scope.Scope

/**
 * Each scope.get() takes its type from the constructor parameter it fills.
 */
object PermissionsManagerFactory : (Scope, a_2) -> PermissionsManager {
    override fun invoke(scope: Scope, parametersHolder: a_2) =
        PermissionsManager(
            userDataManager = scope.get(),
            configurationsManager = scope.get()
        )
}
