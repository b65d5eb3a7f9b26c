package app.di2

import app.decor.ContactDetailsViewModel
import org.koin.core.scope.Scope

internal object ContactActivityViewModelDefinition : Function2<Scope, gj.a_2, ContactDetailsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): ContactDetailsViewModel {
		// Only baseUrl uses a qualifier, so its name must match the one the String was registered
		// under.
		return ContactDetailsViewModel(
			loadContactDetails = scope.get(),
			loadActivityHistory = scope.get(),
			profileManager = scope.get(),
			addActivityEvent = scope.get(),
			deleteActivityEvent = scope.get(),
			// String looked up under the "baseUrl" qualifier
			baseUrl = scope.get(hj.b_2.b("baseUrl")),
			contactAnalytics = scope.get(),
		)
	}
}
