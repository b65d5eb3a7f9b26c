/*
 * Koin definition creating a ParticipantsViewModel, with its participants getter and permissions
 * manager taken from the passed scope by their declared types.
 */
package app.di2

import app.participants.ParticipantsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ParticipantsViewModelDefinition : Function2<Scope, ParametersHolder, ParticipantsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ParticipantsViewModel {
		return ParticipantsViewModel(
			getParticipants = scope.get(),
			permissionsManager = scope.get(),
		)
	}
}
