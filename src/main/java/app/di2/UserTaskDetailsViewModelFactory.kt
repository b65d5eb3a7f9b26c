/*
 * Constructs a UserTaskDetailsViewModel from seven scoped dependencies: task lookups by id and by
 * task id, tags, suggested tasks, start and complete actions, plus the MediaDownloader. Injection
 * parameters are ignored, so the result depends only on the scope's definitions.
 */
package app.di2

import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.CompleteUserTask
import com.evrinex.core.task.refactor.interactor.GetSuggestedUserTasks
import com.evrinex.core.task.refactor.interactor.GetUserTaskById
import com.evrinex.core.task.refactor.interactor.GetUserTaskByTaskId
import com.evrinex.core.task.refactor.interactor.StartUserTask
import org.koin.core.parameter.ParametersHolder
import app.content2.MediaDownloader
import org.koin.core.scope.Scope
import task.viewmodel.UserTaskDetailsViewModel

object UserTaskDetailsViewModelFactory : Function2<Scope, ParametersHolder, UserTaskDetailsViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): UserTaskDetailsViewModel {
    // MediaDownloader is passed as fileUtils. If any of the seven types lacks a definition,
    // scope.get throws and construction stops there.
    return UserTaskDetailsViewModel(
      userTaskByIdUseCase = scope.get<GetUserTaskById>(),
      userTaskByTaskIdUseCase = scope.get<GetUserTaskByTaskId>(),
      tagsUseCase = scope.get<GetTagsUseCase>(),
      suggestedTasksUseCase = scope.get<GetSuggestedUserTasks>(),
      fileUtils = scope.get<MediaDownloader>(),
      startUserTaskUseCase = scope.get<StartUserTask>(),
      completeUserTaskUseCase = scope.get<CompleteUserTask>()
    )
  }
}
