/*
 * Koin definition for TaskSearchViewModel, resolving the user task search results source and the
 * search analytics from the passed scope by parameter type.
 */
package app.di2

import app.search.viewmodel.TaskSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object TaskSearchViewModelDefinition : Function2<Scope, ParametersHolder, TaskSearchViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): TaskSearchViewModel {
		return TaskSearchViewModel(
			getSearchResultsUserTask = scope.get(),
			searchAnalytics = scope.get(),
		)
	}
}
