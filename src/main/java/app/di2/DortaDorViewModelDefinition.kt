/*
 * Supplies a DortaDorViewModel to Koin; each of its four dependencies, from the interactors to the
 * configuration getter, is resolved from the passed scope by its parameter type.
 */
package app.di2

import app.dortador.viewmodel.DortaDorViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DortaDorViewModelDefinition : Function2<Scope, ParametersHolder, DortaDorViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): DortaDorViewModel {
		return DortaDorViewModel(
			interactors = scope.get(),
			userManager = scope.get(),
			getNavigationItems = scope.get(),
			getConfiguration = scope.get(),
		)
	}
}
