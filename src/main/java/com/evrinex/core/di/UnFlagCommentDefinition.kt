/*
 * Koin definition that wraps the scope's FlagRepository in an UnFlagComment interactor; the
 * parameters holder is not used.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.UnFlagComment
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnFlagCommentDefinition : (Scope, ParametersHolder) -> UnFlagComment {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnFlagComment =
        UnFlagComment(scope.get<FlagRepository>())
}
