package com.evrinex.data.di.module

import com.evrinex.core.widget.repository.WidgetRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.widget.repository.WidgetRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its single dependency is resolved on each invocation. A missing EvrinexService definition
 * surfaces when this runs.
 */
internal object WidgetRepositoryDefinition : Function2<Scope, ParametersHolder, WidgetRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WidgetRepository =
        WidgetRepositoryImpl(scope.get<EvrinexService>())
}
