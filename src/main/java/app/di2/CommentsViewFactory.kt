/*
 * Creates a CommentsView for Koin with no dependencies, so neither the scope nor the parameters
 * are read.
 */
package app.di2

import app.comments.view.CommentsView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentsViewFactory : (Scope, ParametersHolder) -> CommentsView {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommentsView =
        CommentsView()
}
