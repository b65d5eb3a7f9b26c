package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.CreateDiscussion
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * CreateDiscussion is built from one scope lookup; the parameters argument is ignored.
 */
internal object CreateDiscussionDefinition : Function2<Scope, a_2, CreateDiscussion> {
    override fun invoke(scope: Scope, parameters: a_2): CreateDiscussion {
        return CreateDiscussion(scope.get())
    }
}
