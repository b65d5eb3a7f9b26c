/*
 * Koin factory function that builds a TaskHistoryViewModel from five dependencies resolved in the
 * scope.
 */
package app.di2

import org.koin.core.scope.Scope
import task.viewmodel.TaskHistoryViewModel
import org.koin.core.parameter.ParametersHolder

object TaskHistoryViewModelDefinition : (Scope, ParametersHolder) -> TaskHistoryViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TaskHistoryViewModel {
        // Each get() infers its type from the matching constructor position.
        return TaskHistoryViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
