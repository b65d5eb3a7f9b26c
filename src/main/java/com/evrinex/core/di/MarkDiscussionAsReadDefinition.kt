package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.MarkDiscussionAsRead
import gj.a_2
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

/**
 * Builds MarkDiscussionAsRead; fails at resolution if scope lacks its dependency's type.
 */
internal object MarkDiscussionAsReadDefinition : Function2<Scope, a_2, MarkDiscussionAsRead> {
    override fun invoke(scope: Scope, parameters: a_2): MarkDiscussionAsRead {
        return MarkDiscussionAsRead(scope.get())
    }
}
