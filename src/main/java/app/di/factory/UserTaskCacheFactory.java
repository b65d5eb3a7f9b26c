package app.di.factory;

import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.cache.UserTaskCacheImpl;

import injection.Preconditions;
import providers.Factory;

/**
 * Resolves UserTaskCache to UserTaskCacheImpl; each get() queries implProvider, so instance
 * sharing follows that provider.
 */
public final class UserTaskCacheFactory implements Factory<UserTaskCache> {
  private final AppModule module;

  private final Factory<UserTaskCacheImpl> implProvider;

  public UserTaskCacheFactory(AppModule module, Factory<UserTaskCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserTaskCache get() {
    return provideUserTaskCache(module, implProvider.get());
  }

  public static UserTaskCacheFactory create(AppModule module,
      Factory<UserTaskCacheImpl> implProvider) {
    return new UserTaskCacheFactory(module, implProvider);
  }

  /**
   * Static form binds an existing cache directly.
   */
  public static UserTaskCache provideUserTaskCache(AppModule module, UserTaskCacheImpl userTaskCache) {
    return Preconditions.checkProvided(module.bindUserTaskCache(userTaskCache));
  }
}
