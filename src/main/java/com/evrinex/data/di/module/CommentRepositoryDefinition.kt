/*
 * Builds the comment repository for Koin by constructing CommentRepositoryImpl with a service
 * resolved from the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.data.comment.repository.CommentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentRepositoryDefinition : Function2<Scope, ParametersHolder, CommentRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommentRepository {
        // scope.get() picks the instance by the constructor parameter's declared type and throws
        // if none is registered.
        return CommentRepositoryImpl(
            service = scope.get()
        )
    }
}
