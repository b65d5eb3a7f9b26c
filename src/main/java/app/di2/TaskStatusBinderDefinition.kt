/*
 * Builds a TaskStatusBinder from the Android context held by the Koin scope plus two other
 * dependencies resolved by type.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.task.ui.TaskStatusBinder

internal object TaskStatusBinderDefinition : (Scope, ParametersHolder) -> TaskStatusBinder {
    /**
     * androidContext() needs a context registered when Koin starts.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        TaskStatusBinder(
            scope.androidContext(),
            scope.get(),
            scope.get()
        )
}
