package app.di2

import app.navigation.menu.MenuNavigator
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

internal object DefaultSingletonFactory2 : Function2<Scope, a_2, MenuNavigator> {
    /**
     * Nothing is taken from the scope. Each invocation returns a new MenuNavigator.
     */
    override fun invoke(scope: Scope, params: a_2) = MenuNavigator()
}
