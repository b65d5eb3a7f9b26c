/*
 * Koin definition for DiscussionSearchViewModel; the discussion search results source and the
 * search analytics object are both looked up in the passed scope by type.
 */
package app.di2

import app.search.viewmodel.DiscussionSearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object DiscussionSearchViewModelDefinition : Function2<Scope, ParametersHolder, DiscussionSearchViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): DiscussionSearchViewModel {
		return DiscussionSearchViewModel(
			getSearchResultsDiscussion = scope.get(),
			searchAnalytics = scope.get(),
		)
	}
}
