/*
 * Builds the comment interactor bundle for Koin: the object is a function from scope and
 * parameters to CommentInteractors, so it can be passed where Koin expects a definition. Each call
 * resolves CommentRepository from the scope and hands it to nine separate interactors covering
 * delete, fetch, preview, replies and send for discussions and tasks.
 */
package com.evrinex.core.di

import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.core.comment.interactor.DeleteComment
import com.evrinex.core.comment.interactor.GetDiscussionCommentReplies
import com.evrinex.core.comment.interactor.GetDiscussionComments
import com.evrinex.core.comment.interactor.GetDiscussionCommentsPreview
import com.evrinex.core.comment.interactor.GetTaskCommentReplies
import com.evrinex.core.comment.interactor.GetTaskComments
import com.evrinex.core.comment.interactor.GetTaskCommentsPreview
import com.evrinex.core.comment.interactor.SendCommentToDiscussion
import com.evrinex.core.comment.interactor.SendCommentToTask
import com.evrinex.core.comment.repository.CommentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentInteractorsDefinition : (Scope, ParametersHolder) -> CommentInteractors {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentInteractors {
        // Arguments are positional, so their order must match the CommentInteractors constructor.
        // Each scope.get resolves the repository separately, and whether all nine share one
        // instance depends on how the repository is registered.
        return CommentInteractors(
            DeleteComment(scope.get<CommentRepository>()),
            GetDiscussionCommentReplies(scope.get<CommentRepository>()),
            GetDiscussionComments(scope.get<CommentRepository>()),
            GetDiscussionCommentsPreview(scope.get<CommentRepository>()),
            GetTaskCommentReplies(scope.get<CommentRepository>()),
            GetTaskComments(scope.get<CommentRepository>()),
            GetTaskCommentsPreview(scope.get<CommentRepository>()),
            SendCommentToDiscussion(scope.get<CommentRepository>()),
            SendCommentToTask(scope.get<CommentRepository>())
        )
    }
}
