package app.di2

import org.koin.core.scope.Scope
import task.viewmodel.TasksViewModel

internal object TagsTasksViewModelDefinition : Function2<Scope, gj.a_2, TasksViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): TasksViewModel {
		// Translations, tags and both task lists come from scope, and the parameters argument is
		// never read.
		return TasksViewModel(
			translations = scope.get(),
			getTags = scope.get(),
			getGroupedUserTasks = scope.get(),
			getFeaturedUserTasks = scope.get(),
		)
	}
}
