package com.evrinex.core.di

import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds GetTaskPrograms from scope; the passed parameters value is ignored entirely.
 */
internal object GetTaskProgramsDefinition : Function2<Scope, a_2, GetTaskPrograms> {

    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): GetTaskPrograms = GetTaskPrograms(
        scope.get()
    )

}
