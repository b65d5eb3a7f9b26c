package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.network.UserTaskApi;

import provider.AdapterFactory;

/**
 * Both dependencies are fetched again on every get(), so each call builds a new
 * UserTaskDataStoreFactory. Whether the cache and api are shared depends on the providers.
 */
public final class UserTaskDataStoreFactory_Factory implements AdapterFactory<UserTaskDataStoreFactory> {
  private final AdapterFactory<UserTaskCache> userTaskCacheProvider;

  private final AdapterFactory<UserTaskApi> userTaskApiProvider;

  public UserTaskDataStoreFactory_Factory(AdapterFactory<UserTaskCache> userTaskCacheProvider, AdapterFactory<UserTaskApi> userTaskApiProvider) {
    this.userTaskCacheProvider = userTaskCacheProvider;
    this.userTaskApiProvider = userTaskApiProvider;
  }

  @Override
  public UserTaskDataStoreFactory get() {
    return newInstance(userTaskCacheProvider.get(), userTaskApiProvider.get());
  }

  public static UserTaskDataStoreFactory_Factory create(
      AdapterFactory<UserTaskCache> userTaskCacheProvider, AdapterFactory<UserTaskApi> userTaskApiProvider) {
    return new UserTaskDataStoreFactory_Factory(userTaskCacheProvider, userTaskApiProvider);
  }

  /**
   * This builds the factory without providers, for callers that already hold both dependencies.
   */
  public static UserTaskDataStoreFactory newInstance(UserTaskCache userTaskCache,
      UserTaskApi userTaskApi) {
    return new UserTaskDataStoreFactory(userTaskCache, userTaskApi);
  }
}
