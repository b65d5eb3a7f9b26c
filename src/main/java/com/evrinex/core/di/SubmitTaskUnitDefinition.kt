package com.evrinex.core.di

import com.evrinex.core.task.refactor.interactor.SubmitTaskUnit
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds SubmitTaskUnit; its only dependency is resolved from scope by type.
 */
internal object SubmitTaskUnitDefinition : Function2<Scope, a_2, SubmitTaskUnit> {

    override fun invoke(scope: Scope, parameters: a_2) = SubmitTaskUnit(
        scope.get()
    )
}
