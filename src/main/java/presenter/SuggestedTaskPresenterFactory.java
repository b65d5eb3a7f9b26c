/*
 * Keeps a provider of the suggested task list use case and asks it for a use case on every get(),
 * passing that to a new presenter. create only wraps the constructor.
 */
package presenter;

import com.evrinex.core.task.interactor.GetSuggestedUserTaskList;

import dagger.internal.Factory;
import javax.inject.Provider;
import task.presenter.SuggestedTaskPresenter;

/**
 * Builds the presenter of the suggested tasks; each get() makes a new one.
 */
public final class SuggestedTaskPresenterFactory implements Factory<SuggestedTaskPresenter> {
  private final Provider<GetSuggestedUserTaskList> getSuggestedUserTaskListProvider;

  public SuggestedTaskPresenterFactory(
      Provider<GetSuggestedUserTaskList> getSuggestedUserTaskListProvider) {
    this.getSuggestedUserTaskListProvider = getSuggestedUserTaskListProvider;
  }

  @Override
  public SuggestedTaskPresenter get() {
    // Nothing is cached: two get() calls build two presenters, which share a use case only if the
    // provider returns the same one.
    return new SuggestedTaskPresenter(getSuggestedUserTaskListProvider.get());
  }

  public static SuggestedTaskPresenterFactory create(
      Provider<GetSuggestedUserTaskList> getSuggestedUserTaskListProvider) {
    return new SuggestedTaskPresenterFactory(getSuggestedUserTaskListProvider);
  }
}
