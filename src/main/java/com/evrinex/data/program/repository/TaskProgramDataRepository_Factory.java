/*
 * Builds TaskProgramDataRepository objects from a data store factory, a collection mapper and a
 * single-item mapper. The factory keeps one provider per dependency, and get() resolves all three
 * in constructor order before handing them to newInstance(), which does the actual construction.
 * create() and the public constructor do the same wiring, while newInstance() serves callers that
 * already hold the three objects.
 */
package com.evrinex.data.program.repository;

import com.evrinex.data.program.entity.mapper.TaskProgramEntityCollectionDataMapper;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import com.evrinex.data.program.repository.datasource.TaskProgramDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramDataRepository_Factory implements Factory<TaskProgramDataRepository> {
  private final Provider<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider;

  /**
   * Both mapper providers are kept because the repository takes the collection mapper and the
   * single mapper as separate constructor arguments.
   */
  private final Provider<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider;

  private final Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

  public TaskProgramDataRepository_Factory(
      Provider<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider,
      Provider<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    this.taskProgramDataStoreFactoryProvider = taskProgramDataStoreFactoryProvider;
    this.taskProgramEntityCollectionDataMapperProvider = taskProgramEntityCollectionDataMapperProvider;
    this.taskProgramEntityDataMapperProvider = taskProgramEntityDataMapperProvider;
  }

  @Override
  public TaskProgramDataRepository get() {
    // All three providers are resolved on each call, so this factory caches nothing; a provider
    // that throws here stops construction before any repository exists.
    return newInstance(taskProgramDataStoreFactoryProvider.get(), taskProgramEntityCollectionDataMapperProvider.get(), taskProgramEntityDataMapperProvider.get());
  }

  public static TaskProgramDataRepository_Factory create(
      Provider<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider,
      Provider<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    return new TaskProgramDataRepository_Factory(taskProgramDataStoreFactoryProvider, taskProgramEntityCollectionDataMapperProvider, taskProgramEntityDataMapperProvider);
  }

  public static TaskProgramDataRepository newInstance(
      TaskProgramDataStoreFactory taskProgramDataStoreFactory,
      TaskProgramEntityCollectionDataMapper taskProgramEntityCollectionDataMapper,
      TaskProgramEntityDataMapper taskProgramEntityDataMapper) {
    return new TaskProgramDataRepository(taskProgramDataStoreFactory, taskProgramEntityCollectionDataMapper, taskProgramEntityDataMapper);
  }
}
