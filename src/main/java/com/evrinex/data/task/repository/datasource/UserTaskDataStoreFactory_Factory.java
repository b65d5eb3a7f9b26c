/*
 * Implements Dagger's Factory for UserTaskDataStoreFactory. On each get() it pulls one
 * UserTaskCache and one UserTaskApi from its two providers and builds a new instance from them.
 */
package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.network.UserTaskApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskDataStoreFactory_Factory implements Factory<UserTaskDataStoreFactory> {
  private final Provider<UserTaskCache> userTaskCacheProvider;

  private final Provider<UserTaskApi> userTaskApiProvider;

  public UserTaskDataStoreFactory_Factory(Provider<UserTaskCache> userTaskCacheProvider, Provider<UserTaskApi> userTaskApiProvider) {
    this.userTaskCacheProvider = userTaskCacheProvider;
    this.userTaskApiProvider = userTaskApiProvider;
  }

  @Override
  public UserTaskDataStoreFactory get() {
    // Each call resolves both providers again and creates a new UserTaskDataStoreFactory, so this
    // class caches no instance.
    return newInstance(userTaskCacheProvider.get(), userTaskApiProvider.get());
  }

  public static UserTaskDataStoreFactory_Factory create(
      Provider<UserTaskCache> userTaskCacheProvider, Provider<UserTaskApi> userTaskApiProvider) {
    return new UserTaskDataStoreFactory_Factory(userTaskCacheProvider, userTaskApiProvider);
  }

  /**
   * Passes the cache first and the API second, matching the order of UserTaskDataStoreFactory's
   * constructor parameters.
   */
  public static UserTaskDataStoreFactory newInstance(UserTaskCache userTaskCache,
      UserTaskApi userTaskApi) {
    return new UserTaskDataStoreFactory(userTaskCache, userTaskApi);
  }
}
