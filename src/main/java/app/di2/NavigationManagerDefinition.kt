/*
 * Koin definition that builds a NavigationManager from the navigation items getter and the
 * navigation mapper, both resolved from the passed scope by type.
 */
package app.di2

import app.navigation.manager.NavigationManager
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object NavigationManagerDefinition : Function2<Scope, ParametersHolder, NavigationManager> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): NavigationManager {
		return NavigationManager(
			getNavigationItems = scope.get(),
			navigationMapper = scope.get(),
		)
	}
}
