package app.di2

import com.evrinex.core.comment.interactor.CommentInteractors
import com.evrinex.data.user.manager.PermissionsManager
import app.comments.viewmodel.CommentsPreviewViewModel
import gj.a_2
import org.koin.core.scope.Scope

object CommentViewModelFactory: Function2<Scope, a_2, CommentsPreviewViewModel> {

  /**
   * Positional arguments: PermissionsManager first, then CommentInteractors, matching the
   * constructor's order.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = CommentsPreviewViewModel(
    scope.get<PermissionsManager>(),
    scope.get<CommentInteractors>()
  )
}
