/*
 * Koin factory function that assembles a ContactsViewModel from five dependencies in the scope.
 */
package app.di2

import contacts.ContactsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ContactsViewModelDefinition : Function2<Scope, ParametersHolder, ContactsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): ContactsViewModel {
		// Named arguments tie each resolved dependency to its parameter by name, so reordering the
		// constructor's parameters does not change the wiring.
		return ContactsViewModel(
			loadContacts = scope.get(),
			loadFilters = scope.get(),
			importContactsRemoteChunked = scope.get(),
			translationsManager = scope.get(),
			contactsListAnalytics = scope.get(),
		)
	}
}
