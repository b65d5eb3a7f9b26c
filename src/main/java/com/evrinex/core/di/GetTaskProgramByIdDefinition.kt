/*
 * Builds a GetTaskProgramById for Koin, resolving its constructor dependency from the given scope.
 */
package com.evrinex.core.di

import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTaskProgramByIdDefinition : Function2<Scope, ParametersHolder, GetTaskProgramById> {

    /**
     * Parameters passed at injection time are ignored.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetTaskProgramById = GetTaskProgramById(
        scope.get()
    )

}
