package app.di2

import org.koin.core.scope.Scope
import task.viewmodel.TaskHistoryViewModel

object TaskListViewModelDefinition : (Scope, gj.a_2) -> TaskHistoryViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): TaskHistoryViewModel {
        // Five positional lookups, each typed by the constructor parameter at the same position.
        return TaskHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
