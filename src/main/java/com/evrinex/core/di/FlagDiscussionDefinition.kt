/*
 * Koin definition that builds a FlagDiscussion interactor around the scope's FlagRepository,
 * ignoring the parameters holder passed by Koin.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.FlagDiscussion
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagDiscussionDefinition : (Scope, ParametersHolder) -> FlagDiscussion {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlagDiscussion =
        FlagDiscussion(scope.get<FlagRepository>())
}
