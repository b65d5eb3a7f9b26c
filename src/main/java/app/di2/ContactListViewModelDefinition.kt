package app.di2

import contacts.ContactsViewModel
import org.koin.core.scope.Scope

internal object ContactListViewModelDefinition : Function2<Scope, gj.a_2, ContactsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): ContactsViewModel {
		// Five lookups by type; translations and contact filters are also requested by the contact
		// edit definition.
		return ContactsViewModel(
			loadContacts = scope.get(),
			loadContactFilters = scope.get(),
			importContacts = scope.get(),
			translations = scope.get(),
			contactAnalytics = scope.get(),
		)
	}
}
