/*
 * Creates GetTaskPrograms for Koin, taking its single dependency from the scope by inferred type.
 */
package com.evrinex.core.di

import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTaskProgramsDefinition : Function2<Scope, ParametersHolder, GetTaskPrograms> {

    /**
     * The parameters holder is never read.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetTaskPrograms = GetTaskPrograms(
        scope.get()
    )

}
