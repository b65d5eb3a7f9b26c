/*
 * Supplies Koin with a new SubmitTaskUnit, resolving its one dependency from the scope by type.
 */
package com.evrinex.core.di

import com.evrinex.core.task.refactor.interactor.SubmitTaskUnit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubmitTaskUnitDefinition : Function2<Scope, ParametersHolder, SubmitTaskUnit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SubmitTaskUnit(
        scope.get()
    )
}
