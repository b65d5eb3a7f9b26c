package app.di2

import app.navigation.manager.NavigationManager
import org.koin.core.scope.Scope

internal object NavigationRepositoryDefinition : Function2<Scope, gj.a_2, NavigationManager> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): NavigationManager {
		// Builds the navigation manager from the navigation items and menu builder, both found by
		// type.
		return NavigationManager(
			getNavigationItems = scope.get(),
			navigationMenuBuilder = scope.get(),
		)
	}
}
