package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Each call constructs a new GetAvailableDiscussions from the dependency found in scope.
 */
internal object GetAvailableDiscussionsDefinition : Function2<Scope, a_2, GetAvailableDiscussions> {
    override fun invoke(scope: Scope, parameters: a_2): GetAvailableDiscussions {
        return GetAvailableDiscussions(scope.get())
    }
}
