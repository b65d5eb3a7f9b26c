/*
 * Builds a SearchCategoryBuilder for Koin, supplying its one constructor argument from the scope
 * by inferred type.
 */
package app.di2

import app.task.ui.SearchCategoryBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCategoryBuilderFactory : (Scope, ParametersHolder) -> SearchCategoryBuilder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchCategoryBuilder =
        SearchCategoryBuilder(scope.get())
}
