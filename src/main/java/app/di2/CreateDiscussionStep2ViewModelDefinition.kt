/*
 * Koin definition that builds a CreateDiscussionStep2ViewModel, taking its single createDiscussion
 * dependency from the given scope by type, and failing if none is registered.
 */
package app.di2

import app.discussion.details.CreateDiscussionStep2ViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CreateDiscussionStep2ViewModelDefinition : Function2<Scope, ParametersHolder, CreateDiscussionStep2ViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): CreateDiscussionStep2ViewModel {
		return CreateDiscussionStep2ViewModel(
			createDiscussion = scope.get(),
		)
	}
}
