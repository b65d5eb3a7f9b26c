package app.di2

import app.widgets.WidgetsViewModel
import org.koin.core.scope.Scope

internal object WidgetsViewModelDefinition : Function2<Scope, gj.a_2, WidgetsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): WidgetsViewModel {
		// Seven lookups by type; a missing definition for any of them stops construction of the
		// view model.
		return WidgetsViewModel(
			getWidgets = scope.get(),
			getUserBadges = scope.get(),
			sendEmail = scope.get(),
			uploadFile = scope.get(),
			bannerAnalytics = scope.get(),
			profileManager = scope.get(),
			widgetsAnalytics = scope.get(),
		)
	}
}
