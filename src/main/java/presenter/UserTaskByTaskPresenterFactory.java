package presenter;

import com.evrinex.core.task.interactor.GetUserTaskByTask;

import dagger.internal.Factory;
import javax.inject.Provider;
import task.presenter.UserTaskListPresenter;

/**
 * Builds the presenter that finds the user task of a task; each get() makes a new one.
 */
public final class UserTaskByTaskPresenterFactory implements Factory<UserTaskListPresenter> {
  private final Provider<GetUserTaskByTask> getUserTaskByTaskProvider;

  public UserTaskByTaskPresenterFactory(Provider<GetUserTaskByTask> getUserTaskByTaskProvider) {
    this.getUserTaskByTaskProvider = getUserTaskByTaskProvider;
  }

  @Override
  public UserTaskListPresenter get() {
    return new UserTaskListPresenter(getUserTaskByTaskProvider.get());
  }

  public static UserTaskByTaskPresenterFactory create(
      Provider<GetUserTaskByTask> getUserTaskByTaskProvider) {
    return new UserTaskByTaskPresenterFactory(getUserTaskByTaskProvider);
  }
}
