/*
 * Koin definition function that returns a new GetDiscussionById built from one scope-resolved
 * dependency.
 */
package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetDiscussionById
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetDiscussionByIdDefinition : Function2<Scope, ParametersHolder, GetDiscussionById> {
    /**
     * The parameters argument is not consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDiscussionById {
        return GetDiscussionById(scope.get())
    }
}
