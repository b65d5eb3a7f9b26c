package com.evrinex.data.program.repository.datasource;

import com.evrinex.data.program.cache.TaskProgramCache;
import com.evrinex.data.program.network.TaskProgramApi;

import inject.AdapterFactory;

/**
 * Supplies TaskProgramDataStoreFactory with both a TaskProgramApi and a TaskProgramCache.
 */
public final class TaskProgramDataStoreFactory_Factory implements AdapterFactory<TaskProgramDataStoreFactory> {
  private final AdapterFactory<TaskProgramApi> taskProgramApiProvider;

  private final AdapterFactory<TaskProgramCache> taskProgramCacheProvider;

  public TaskProgramDataStoreFactory_Factory(
      AdapterFactory<TaskProgramApi> taskProgramApiProvider,
      AdapterFactory<TaskProgramCache> taskProgramCacheProvider) {
    this.taskProgramApiProvider = taskProgramApiProvider;
    this.taskProgramCacheProvider = taskProgramCacheProvider;
  }

  @Override
  public TaskProgramDataStoreFactory get() {
    // Each call builds a new store factory. Reuse of the api and cache instances is governed by
    // their providers.
    return newInstance(taskProgramApiProvider.get(), taskProgramCacheProvider.get());
  }

  public static TaskProgramDataStoreFactory_Factory create(
      AdapterFactory<TaskProgramApi> taskProgramApiProvider,
      AdapterFactory<TaskProgramCache> taskProgramCacheProvider) {
    return new TaskProgramDataStoreFactory_Factory(taskProgramApiProvider, taskProgramCacheProvider);
  }

  /**
   * Takes the TaskProgramApi type rather than TaskProgramApiImpl, so whichever implementation the
   * provider yields is accepted.
   */
  public static TaskProgramDataStoreFactory newInstance(TaskProgramApi taskProgramApi,
      TaskProgramCache taskProgramCache) {
    return new TaskProgramDataStoreFactory(taskProgramApi, taskProgramCache);
  }
}
