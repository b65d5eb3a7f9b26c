/*
 * Koin definition that assembles a WidgetsViewModel from seven dependencies resolved by type from
 * the passed scope, among them two analytics objects, a file uploader and an email sender.
 */
package app.di2

import app.widgets.WidgetsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object WidgetsViewModelDefinition : Function2<Scope, ParametersHolder, WidgetsViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): WidgetsViewModel {
		return WidgetsViewModel(
			getWidgets = scope.get(),
			getUsersBadgeWidget = scope.get(),
			sendEmail = scope.get(),
			uploadFile = scope.get(),
			bannerAnalytics = scope.get(),
			currentProfileManager = scope.get(),
			widgetsAnalytics = scope.get(),
		)
	}
}
