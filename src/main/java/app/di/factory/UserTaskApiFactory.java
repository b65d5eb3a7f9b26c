/*
 * Dagger Factory exposing UserTaskApiImpl as UserTaskApi through AppModule.bindUserTaskApi.
 */
package app.di.factory;

import com.evrinex.data.task.network.UserTaskApi;
import com.evrinex.data.task.network.UserTaskApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class UserTaskApiFactory implements Factory<UserTaskApi> {
  private final AppModule module;

  private final Provider<UserTaskApiImpl> implProvider;

  public UserTaskApiFactory(AppModule module, Provider<UserTaskApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Each call asks implProvider for the implementation and repeats the null check; this class
   * keeps no result.
   */
  @Override
  public UserTaskApi get() {
    return provideUserTaskApi(module, implProvider.get());
  }

  public static UserTaskApiFactory create(AppModule module,
      Provider<UserTaskApiImpl> implProvider) {
    return new UserTaskApiFactory(module, implProvider);
  }

  /**
   * Usable without a factory instance; bindUserTaskApi returns userTaskApi as is, so a null one
   * throws in the check.
   */
  public static UserTaskApi provideUserTaskApi(AppModule module, UserTaskApiImpl userTaskApi) {
    return Preconditions.checkNotNullFromProvides(module.bindUserTaskApi(userTaskApi));
  }
}
