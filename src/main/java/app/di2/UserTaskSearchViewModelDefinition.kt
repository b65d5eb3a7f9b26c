package app.di2

import app.search.viewmodel.TaskSearchViewModel
import org.koin.core.scope.Scope

internal object UserTaskSearchViewModelDefinition : Function2<Scope, gj.a_2, TaskSearchViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): TaskSearchViewModel {
		// Same shape as the other search view models, but with the user-task results source.
		return TaskSearchViewModel(
			getSearchResultsUserTask = scope.get(),
			searchAnalytics = scope.get(),
		)
	}
}
