/*
 * Dagger Factory that supplies TaskProgramCache as a TaskProgramCacheImpl passed through
 * AppModule.bindTaskProgramCache.
 */
package app.di.factory;

import com.evrinex.data.program.cache.TaskProgramCache;
import com.evrinex.data.program.cache.TaskProgramCacheImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class TaskProgramCacheFactory implements Factory<TaskProgramCache> {
  private final AppModule module;

  /**
   * Queried on each get() call; the factory stores the provider, never a cache instance.
   */
  private final Provider<TaskProgramCacheImpl> implProvider;

  public TaskProgramCacheFactory(AppModule module,
      Provider<TaskProgramCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public TaskProgramCache get() {
    return provideTaskProgramCache(module, implProvider.get());
  }

  public static TaskProgramCacheFactory create(AppModule module,
      Provider<TaskProgramCacheImpl> implProvider) {
    return new TaskProgramCacheFactory(module, implProvider);
  }

  /**
   * The module returns taskProgramCache unchanged and only the static type changes, so a null
   * argument reaches checkNotNullFromProvides and throws instead of being returned.
   */
  public static TaskProgramCache provideTaskProgramCache(AppModule module,
      TaskProgramCacheImpl taskProgramCache) {
    return Preconditions.checkNotNullFromProvides(module.bindTaskProgramCache(taskProgramCache));
  }
}
