package com.evrinex.core.di

import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Resolution throws if scope holds no binding for GetTaskProgramById's constructor parameter type.
 */
internal object GetTaskProgramByIdDefinition : Function2<Scope, a_2, GetTaskProgramById> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetTaskProgramById = GetTaskProgramById(
        scope.get()
    )

}
