package com.evrinex.core.di

import com.evrinex.core.leaderboards.interactor.GetLeaderboards
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds GetLeaderboards; resolution fails if scope lacks its dependency's binding.
 */
internal object GetLeaderboardsDefinition : Function2<Scope, a_2, GetLeaderboards> {

    override fun invoke(scope: Scope, parameters: a_2) = GetLeaderboards(
        scope.get()
    )
}
