/*
 * Koin definition building GetLeaderboards, with its one constructor argument taken from the
 * scope.
 */
package com.evrinex.core.di

import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetLeaderboardsDefinition : Function2<Scope, ParametersHolder, GetLeaderboards> {

    /**
     * Each invocation returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = GetLeaderboards(
        scope.get()
    )
}
