/*
 * Koin definition that builds UnFlagDiscussion from the FlagRepository resolved in the given
 * scope, ignoring any parameters passed by Koin.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.UnFlagDiscussion
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnFlagDiscussionDefinition : (Scope, ParametersHolder) -> UnFlagDiscussion {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnFlagDiscussion =
        UnFlagDiscussion(scope.get<FlagRepository>())
}
