/*
 * Dagger Factory that supplies UserTaskCache as a UserTaskCacheImpl passed through
 * AppModule.bindUserTaskCache.
 */
package app.di.factory;

import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.cache.UserTaskCacheImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;


public final class UserTaskCacheFactory implements Factory<UserTaskCache> {
  private final AppModule module;

  /**
   * Stored instead of a cache instance, so each get() call queries it again.
   */
  private final Provider<UserTaskCacheImpl> implProvider;

  public UserTaskCacheFactory(AppModule module, Provider<UserTaskCacheImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public UserTaskCache get() {
    return provideUserTaskCache(module, implProvider.get());
  }

  public static UserTaskCacheFactory create(AppModule module,
      Provider<UserTaskCacheImpl> implProvider) {
    return new UserTaskCacheFactory(module, implProvider);
  }

  /**
   * The module only changes the static type; a null userTaskCache makes checkNotNullFromProvides
   * throw rather than be returned.
   */
  public static UserTaskCache provideUserTaskCache(AppModule module, UserTaskCacheImpl userTaskCache) {
    return Preconditions.checkNotNullFromProvides(module.bindUserTaskCache(userTaskCache));
  }
}
