/*
 * Dagger Factory that yields TaskProgramApi by routing a TaskProgramApiImpl through
 * AppModule.bindTaskProgramApi.
 */
package app.di.factory;

import com.evrinex.data.program.network.TaskProgramApi;
import com.evrinex.data.program.network.TaskProgramApiImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class TaskProgramApiFactory implements Factory<TaskProgramApi> {
  private final AppModule module;

  private final Provider<TaskProgramApiImpl> implProvider;

  public TaskProgramApiFactory(AppModule module,
      Provider<TaskProgramApiImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Every call goes back to implProvider and re-checks the mapped value; no result is held between
   * calls.
   */
  @Override
  public TaskProgramApi get() {
    return provideTaskProgramApi(module, implProvider.get());
  }

  public static TaskProgramApiFactory create(AppModule module,
      Provider<TaskProgramApiImpl> implProvider) {
    return new TaskProgramApiFactory(module, implProvider);
  }

  /**
   * Static, so a caller holding an implementation needs no Provider; a null taskProgramApi makes
   * checkNotNullFromProvides throw.
   */
  public static TaskProgramApi provideTaskProgramApi(AppModule module,
      TaskProgramApiImpl taskProgramApi) {
    return Preconditions.checkNotNullFromProvides(module.bindTaskProgramApi(taskProgramApi));
  }
}
