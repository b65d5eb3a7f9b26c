/*
 * Koin definition function returning a MarkDiscussionAsRead built from one dependency looked up in
 * the scope.
 */
package com.evrinex.core.di

import com.evrinex.core.discussions.interactor.MarkDiscussionAsRead
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkDiscussionAsReadDefinition : Function2<Scope, ParametersHolder, MarkDiscussionAsRead> {
    /**
     * Parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MarkDiscussionAsRead {
        return MarkDiscussionAsRead(scope.get())
    }
}
