/*
 * Koin definition that assembles an EditContactViewModel from eleven dependencies, each resolved
 * from the passed scope by its declared parameter type.
 */
package app.di2

import app.contacts.edit.EditContactViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EditContactViewModelDefinition : Function2<Scope, ParametersHolder, EditContactViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): EditContactViewModel {
		// Named arguments tie each lookup to its constructor parameter, so reordering the
		// parameters cannot silently swap two dependencies of different types.
		return EditContactViewModel(
			editContact = scope.get(),
			loadContactDetails = scope.get(),
			deleteContact = scope.get(),
			addContact = scope.get(),
			loadContactFilters = scope.get(),
			translationsManager = scope.get(),
			uploadFile = scope.get(),
			fileUtil = scope.get(),
			currentProfileManager = scope.get(),
			contactListAnalytics = scope.get(),
			getLanguages = scope.get(),
		)
	}
}
