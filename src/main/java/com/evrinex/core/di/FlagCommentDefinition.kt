/*
 * Koin definition that wraps the FlagRepository resolved from the scope in a FlagComment
 * interactor; the parameters holder is never read.
 */
package com.evrinex.core.di

import com.evrinex.core.flag.interactor.FlagComment
import com.evrinex.core.flag.repository.FlagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlagCommentDefinition : (Scope, ParametersHolder) -> FlagComment {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlagComment =
        FlagComment(scope.get<FlagRepository>())
}
