package app.di2

import app.dortador.viewmodel.DortaDorViewModel
import org.koin.core.scope.Scope

/**
 * Builds the view model from four lookups by type; the parameters argument is never read, so
 * passed values have no effect.
 */
internal object SignUpViewModelDefinition : Function2<Scope, gj.a_2, DortaDorViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): DortaDorViewModel {
		return DortaDorViewModel(
			signUpInteractor = scope.get(),
			userDataManager = scope.get(),
			getNavigationItems = scope.get(),
			getConfigurationUseCase = scope.get(),
		)
	}
}
