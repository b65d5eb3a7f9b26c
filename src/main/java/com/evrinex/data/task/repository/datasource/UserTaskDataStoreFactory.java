package com.evrinex.data.task.repository.datasource;

import com.evrinex.data.task.cache.UserTaskCache;
import com.evrinex.data.task.network.UserTaskApi;

@Deprecated
public class UserTaskDataStoreFactory {

  private final UserTaskCache userTaskCache;
  private final UserTaskApi userTaskApi;

  public UserTaskDataStoreFactory(UserTaskCache userTaskCache, UserTaskApi userTaskApi) {
    this.userTaskCache = userTaskCache;
    this.userTaskApi = userTaskApi;
  }

  /**
   * Create a {@link UserTaskDataStore} from a user task id. Checks if data is available and not expired in cache.
   */
  public UserTaskDataStore create(long id) {
    UserTaskDataStore userTaskDataStore;

    // Both checks are needed: a cached but expired entry falls through to the cloud store, and so
    // does an id that was never cached.
    if (userTaskCache.isCached(id) && !userTaskCache.isExpired(id)) {
      userTaskDataStore = new DiskUserTaskDataStore(userTaskCache);
    } else {
      userTaskDataStore = createCloudDataStore();
    }

    return userTaskDataStore;
  }

  /**
   * Create a {@link UserTaskDataStore} backed by {@link UserTaskApi}.
   */
  public UserTaskDataStore createCloudDataStore() {
    return new CloudUserTaskDataStore(userTaskApi, userTaskCache);
  }

  /**
   * Create a {@link UserTaskDataStore} to retrieve data from the Cache
   * or make an api call.
   */
  public UserTaskDataStore create() {
    UserTaskDataStore userTaskDataStore;

    // The same rule applies to the whole cache. A fresh cache yields the disk store, which only
    // answers getUserTaskById.
    if (userTaskCache.isCached() && !userTaskCache.isExpired()) {
      userTaskDataStore = new DiskUserTaskDataStore(userTaskCache);
    } else {
      userTaskDataStore = createCloudDataStore();
    }

    return userTaskDataStore;
  }
}
