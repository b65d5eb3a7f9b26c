package com.evrinex.data.di.module

import com.evrinex.core.comment.repository.CommentRepository
import com.evrinex.data.comment.repository.CommentRepositoryImpl
import gj.a_2
import org.koin.core.scope.Scope

internal object CommentRepositoryDefinition : Function2<Scope, a_2, CommentRepository> {
    override fun invoke(scope: Scope, it: a_2): CommentRepository {
        // Only the remote service is injected here; no cache dependency is passed in.
        return CommentRepositoryImpl(
            evrinexService = scope.get()
        )
    }
}
