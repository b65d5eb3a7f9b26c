/*
 * Koin definition for the calendar view model, taking its campaign calendar and analytics
 * dependencies from the passed scope, each matched by its declared parameter type.
 */
package app.di2

import org.koin.core.scope.Scope
import yanbal.YanbalCalendarViewModel
import org.koin.core.parameter.ParametersHolder

internal object YanbalCalendarViewModelDefinition : Function2<Scope, ParametersHolder, YanbalCalendarViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): YanbalCalendarViewModel {
		return YanbalCalendarViewModel(
			yanbalCampaignCalendar = scope.get(),
			yanbalAnalytics = scope.get(),
		)
	}
}
