/*
 * Koin definition function producing a CreateDiscussion whose one dependency is looked up in the
 * given scope.
 */
package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.CreateDiscussion
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateDiscussionDefinition : Function2<Scope, ParametersHolder, CreateDiscussion> {
    /**
     * Passed parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CreateDiscussion {
        return CreateDiscussion(scope.get())
    }
}
