/*
 * Koin factory that returns a new MenuNavigator on each call and needs nothing from the scope or
 * parameters.
 */
package app.di2

import app.navigation.menu.MenuNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuNavigatorFactory : Function2<Scope, ParametersHolder, MenuNavigator> {
    override fun invoke(scope: Scope, params: ParametersHolder) = MenuNavigator()
}
