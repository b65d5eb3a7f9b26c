package app.di2

import app.contacts.edit.EditContactViewModel
import org.koin.core.scope.Scope

internal object ContactEditViewModelDefinition : Function2<Scope, gj.a_2, EditContactViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): EditContactViewModel {
		// Eleven dependencies, all looked up by type; if any one lacks a definition, the whole
		// view model fails to build.
		return EditContactViewModel(
			editContactUseCase = scope.get(),
			loadContactDetails = scope.get(),
			deleteContact = scope.get(),
			addContact = scope.get(),
			loadContactFilters = scope.get(),
			translations = scope.get(),
			uploadFile = scope.get(),
			filePathResolver = scope.get(),
			profileManager = scope.get(),
			contactAnalytics = scope.get(),
			getLanguages = scope.get(),
		)
	}
}
