/*
 * Internal Koin definition that wraps the scope's WidgetRepository in SendEmail and ignores
 * injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.SendEmail
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SendEmailDefinition: (Scope, ParametersHolder) -> SendEmail = {
        scope, _ -> SendEmail(scope.get<WidgetRepository>())
}
