package app.di2

import app.participants.ParticipantsViewModel
import org.koin.core.scope.Scope

internal object ParticipantsViewModelDefinition : Function2<Scope, gj.a_2, ParticipantsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): ParticipantsViewModel {
		// Participant loading and permission checks are both looked up by type in this scope.
		return ParticipantsViewModel(
			getParticipants = scope.get(),
			permissionsManager = scope.get(),
		)
	}
}
