/*
 * Koin definition that builds the campaign calendar interactor from the repository resolved in the
 * scope and ignores injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import com.evrinex.core.yanbal.repository.YanbalRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val YanbalCampaignCalendarDefinition: (Scope, ParametersHolder) -> YanbalCampaignCalendar = {
        scope, _ -> YanbalCampaignCalendar(scope.get<YanbalRepository>())
}
