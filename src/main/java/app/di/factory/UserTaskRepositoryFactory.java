/*
 * Dagger Factory that answers UserTaskRepository requests with a UserTaskDataRepository from
 * repositoryProvider, mapped through AppModule.bindUserTaskRepository.
 */
package app.di.factory;

import com.evrinex.core.task.repository.UserTaskRepository;
import com.evrinex.data.task.repository.UserTaskDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class UserTaskRepositoryFactory implements Factory<UserTaskRepository> {
  private final AppModule module;

  private final Provider<UserTaskDataRepository> repositoryProvider;

  public UserTaskRepositoryFactory(AppModule module,
      Provider<UserTaskDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached: every call goes to repositoryProvider, maps the value and checks it for
   * null.
   */
  @Override
  public UserTaskRepository get() {
    return provideUserTaskRepository(module, repositoryProvider.get());
  }

  public static UserTaskRepositoryFactory create(AppModule module,
      Provider<UserTaskDataRepository> repositoryProvider) {
    return new UserTaskRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Static, so it needs no factory instance; bindUserTaskRepository returns its argument
   * unchanged, so a null userTaskDataRepository throws in checkNotNullFromProvides.
   */
  public static UserTaskRepository provideUserTaskRepository(AppModule module,
      UserTaskDataRepository userTaskDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindUserTaskRepository(userTaskDataRepository));
  }
}
