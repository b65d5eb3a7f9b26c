/*
 * Keeps providers for loading, starting and completing a user task, and draws one of each on every
 * get() to build a new presenter. create only wraps the constructor.
 */
package presenter;

import com.evrinex.core.task.interactor.CompleteUserTask;
import com.evrinex.core.task.interactor.GetUserTask;
import com.evrinex.core.task.interactor.StartUserTask;

import dagger.internal.Factory;
import javax.inject.Provider;
import task.presenter.UserTaskPresenter;

/**
 * Builds the presenter that loads, starts and completes a user task; each get() makes a new one.
 */
public final class UserTaskPresenterFactory implements Factory<UserTaskPresenter> {
  /**
   * Stored without being called, so no use case is built until get().
   */
  private final Provider<GetUserTask> getUserTaskProvider;
  private final Provider<StartUserTask> startUserTaskProvider;
  private final Provider<CompleteUserTask> completeUserTaskProvider;

  public UserTaskPresenterFactory(Provider<GetUserTask> getUserTaskProvider,
      Provider<StartUserTask> startUserTaskProvider,
      Provider<CompleteUserTask> completeUserTaskProvider) {
    this.getUserTaskProvider = getUserTaskProvider;
    this.startUserTaskProvider = startUserTaskProvider;
    this.completeUserTaskProvider = completeUserTaskProvider;
  }

  @Override
  public UserTaskPresenter get() {
    // Providers are called in the order get, start, complete, matching the presenter's parameter
    // order. Nothing is cached between calls.
    return new UserTaskPresenter(getUserTaskProvider.get(), startUserTaskProvider.get(),
        completeUserTaskProvider.get());
  }

  public static UserTaskPresenterFactory create(Provider<GetUserTask> getUserTaskProvider,
      Provider<StartUserTask> startUserTaskProvider,
      Provider<CompleteUserTask> completeUserTaskProvider) {
    return new UserTaskPresenterFactory(getUserTaskProvider, startUserTaskProvider,
        completeUserTaskProvider);
  }
}
