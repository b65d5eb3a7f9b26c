/*
 * Creates GetNavigationItems from the NavigationRepository resolved in the calling Koin scope.
 * Each invocation constructs a new use case object around that repository.
 */
package com.evrinex.core.di

import com.evrinex.core.navigation.interactor.GetNavigationItems
import com.evrinex.core.navigation.repository.NavigationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [GetNavigationItems].
 */
internal object GetNavigationItemsDefinition : (Scope, ParametersHolder) -> GetNavigationItems {
    override fun invoke(scope: Scope, params: ParametersHolder) = GetNavigationItems(
        scope.get<NavigationRepository>()
    )
}
