/*
 * Builds a CommentsPreviewViewModel from the permissions manager and comment interactors resolved
 * from the Koin scope by type; the parameter holder is never read.
 */
package app.di2

import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.data.user.manager.PermissionsManager
import app.comments.viewmodel.CommentsPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentsPreviewViewModelFactory: Function2<Scope, ParametersHolder, CommentsPreviewViewModel> {

  /**
   * Positional arguments: PermissionsManager first, then CommentInteractors, matching the
   * constructor's order.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = CommentsPreviewViewModel(
    scope.get<PermissionsManager>(),
    scope.get<CommentInteractors>()
  )
}
