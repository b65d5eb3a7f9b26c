package app.di2

import org.koin.core.scope.Scope
import yanbal.YanbalCalendarViewModel

internal object YanbalCalendarViewModelDefinition : Function2<Scope, gj.a_2, YanbalCalendarViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): YanbalCalendarViewModel {
		// Both the campaign calendar and the analytics come from scope; the parameters argument is
		// never read.
		return YanbalCalendarViewModel(
			yanbalCampaignCalendar = scope.get(),
			yanbalAnalytics = scope.get(),
		)
	}
}
