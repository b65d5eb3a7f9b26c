package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.todolist.TodoListViewModel

internal object TodoListViewModelDefinition: (Scope, ParametersHolder) -> TodoListViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder) =
        TodoListViewModel(
            scope.get(),
            scope.get(),
        )
}
