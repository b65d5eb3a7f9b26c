/*
 * Internal Koin definition that creates GetWidgets over the WidgetRepository resolved from the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetWidgets
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetWidgetsDefinition: (Scope, ParametersHolder) -> GetWidgets = {

    scope, _ -> GetWidgets(scope.get<WidgetRepository>())
}
