package app.di2

import app.dortador.viewmodel.ActivationStatusViewModel
import org.koin.core.scope.Scope

object UserProfileViewModelDefinition : (Scope, gj.a_2) -> ActivationStatusViewModel {
    override fun invoke(scope: Scope, params: gj.a_2): ActivationStatusViewModel {
        // Five positional lookups, each typed by the constructor parameter at the same position.
        return ActivationStatusViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
