package app.di2

import app.search.viewmodel.UserSearchViewModel
import org.koin.core.scope.Scope

internal object UserSearchViewModelDefinition : Function2<Scope, gj.a_2, UserSearchViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): UserSearchViewModel {
		// Shares the search analytics dependency with the discussion and task search definitions.
		return UserSearchViewModel(
			getSearchResultsUser = scope.get(),
			searchAnalytics = scope.get(),
		)
	}
}
