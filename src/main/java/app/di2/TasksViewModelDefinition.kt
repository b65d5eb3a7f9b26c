/*
 * Koin definition building a TasksViewModel from a translation manager and three use cases for
 * tags and for grouped and featured user tasks, each looked up by type.
 */
package app.di2

import org.koin.core.scope.Scope
import task.viewmodel.TasksViewModel
import org.koin.core.parameter.ParametersHolder

internal object TasksViewModelDefinition : Function2<Scope, ParametersHolder, TasksViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): TasksViewModel {
		return TasksViewModel(
			translationManager = scope.get(),
			getTagsUseCase = scope.get(),
			getGroupedUserTasksUseCase = scope.get(),
			getFeaturedUserTasksUseCase = scope.get(),
		)
	}
}
