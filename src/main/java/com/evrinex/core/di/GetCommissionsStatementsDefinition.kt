/*
 * Internal Koin definition that wraps the scope's WidgetRepository in GetCommissionsStatements;
 * being internal, it stays visible only inside this module.
 */
package com.evrinex.core.di

import com.evrinex.core.widget.interactor.GetCommissionsStatements
import com.evrinex.core.widget.repository.WidgetRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GetCommissionsStatementsDefinition: (Scope, ParametersHolder) -> GetCommissionsStatements = {

        scope, _ ->
    GetCommissionsStatements(scope.get<WidgetRepository>())
}
