/*
 * Dagger Factory that answers TaskProgramsRepository requests with a TaskProgramDataRepository
 * taken from repositoryProvider and passed through AppModule.bindTaskProgramsRepository.
 */
package app.di.factory;

import com.evrinex.core.program.repository.TaskProgramsRepository;
import com.evrinex.data.program.repository.TaskProgramDataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class TaskProgramsRepositoryFactory implements Factory<TaskProgramsRepository> {
  private final AppModule module;

  private final Provider<TaskProgramDataRepository> repositoryProvider;

  public TaskProgramsRepositoryFactory(AppModule module,
      Provider<TaskProgramDataRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call reaches repositoryProvider anew and repeats the mapping and null check, since this
   * factory caches nothing.
   */
  @Override
  public TaskProgramsRepository get() {
    return provideTaskProgramsRepository(module, repositoryProvider.get());
  }

  public static TaskProgramsRepositoryFactory create(AppModule module,
      Provider<TaskProgramDataRepository> repositoryProvider) {
    return new TaskProgramsRepositoryFactory(module, repositoryProvider);
  }

  /**
   * The module method only upcasts its argument; a null taskProgramDataRepository therefore makes
   * checkNotNullFromProvides throw here rather than leak out as null.
   */
  public static TaskProgramsRepository provideTaskProgramsRepository(AppModule module,
      TaskProgramDataRepository taskProgramDataRepository) {
    return Preconditions.checkNotNullFromProvides(module.bindTaskProgramsRepository(taskProgramDataRepository));
  }
}
