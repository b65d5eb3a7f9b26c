/*
 * Koin definition that builds a ContactDetailsViewModel, resolving every constructor argument from
 * the passed scope by its declared parameter type.
 */
package app.di2

import app.decor.ContactDetailsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object ContactDetailsViewModelDefinition : Function2<Scope, ParametersHolder, ContactDetailsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ContactDetailsViewModel {
		// If any argument has no matching definition, Koin throws here, so a partly built view
		// model is never returned.
		return ContactDetailsViewModel(
			loadContactDetails = scope.get(),
			loadActivityHistory = scope.get(),
			currentProfileManager = scope.get(),
			addActivityEvent = scope.get(),
			deleteActivityEvent = scope.get(),
			// String looked up under the "baseUrl" qualifier
			baseUrl = scope.get(named("baseUrl")),
			contactsListAnalytics = scope.get(),
		)
	}
}
