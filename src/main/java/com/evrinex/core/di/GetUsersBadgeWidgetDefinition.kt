/*
 * Internal Koin definition that wraps the scope's WidgetRepository in GetUsersBadgeWidget and
 * discards injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetUsersBadgeWidget
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetUsersBadgeWidgetDefinition: (Scope, ParametersHolder) -> GetUsersBadgeWidget = {

        scope, _ -> GetUsersBadgeWidget(scope.get<WidgetRepository>())
}
