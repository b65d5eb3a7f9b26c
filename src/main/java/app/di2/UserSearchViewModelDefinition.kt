/*
 * Koin definition for UserSearchViewModel, resolving the user search results source and the search
 * analytics from the given scope by constructor parameter type.
 */
package app.di2

import app.search.viewmodel.UserSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object UserSearchViewModelDefinition : Function2<Scope, ParametersHolder, UserSearchViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): UserSearchViewModel {
		return UserSearchViewModel(
			getSearchResultsUser = scope.get(),
			searchAnalytics = scope.get(),
		)
	}
}
