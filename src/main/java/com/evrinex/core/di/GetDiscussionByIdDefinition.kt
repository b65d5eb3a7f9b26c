package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.GetDiscussionById
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * parameters is never read; GetDiscussionById's one dependency is resolved from scope.
 */
internal object GetDiscussionByIdDefinition : Function2<Scope, a_2, GetDiscussionById> {
    override fun invoke(scope: Scope, parameters: a_2): GetDiscussionById {
        return GetDiscussionById(scope.get())
    }
}
