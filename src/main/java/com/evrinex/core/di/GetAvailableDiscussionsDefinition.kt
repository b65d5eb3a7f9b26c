/*
 * Builds GetAvailableDiscussions for Koin from a single dependency resolved out of the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetAvailableDiscussions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAvailableDiscussionsDefinition : Function2<Scope, ParametersHolder, GetAvailableDiscussions> {
    /**
     * scope.get() fails if no binding exists for that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAvailableDiscussions {
        return GetAvailableDiscussions(scope.get())
    }
}
