package app.di2

import app.navigation.manager.NavigationManager
import app.navigation.menu.NavigationViewModel
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * This builds NavigationViewModel, whatever the name says. NavigationManager is passed as its
 * navigator.
 */
internal object ServiceHolderFactory : Function2<Scope, a_2, NavigationViewModel> {
    override fun invoke(scope: Scope, params: a_2): NavigationViewModel {
        return NavigationViewModel(navigator = scope.get<NavigationManager>())
    }
}
