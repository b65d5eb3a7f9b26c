package com.evrinex.data.program.repository;

import com.evrinex.data.program.entity.mapper.TaskProgramEntityCollectionDataMapper;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import com.evrinex.data.program.repository.datasource.TaskProgramDataStoreFactory;

import inject.AdapterFactory;

/**
 * Assembles TaskProgramDataRepository from a data store factory plus both the collection mapper
 * and the single-item program mapper.
 */
public final class TaskProgramDataRepository_Factory implements AdapterFactory<TaskProgramDataRepository> {
  private final AdapterFactory<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider;

  private final AdapterFactory<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider;

  /**
   * This provider is separate from the one given to the collection mapper's factory. Unless both
   * resolve to the same scoped binding, the repository and the collection mapper may hold
   * different TaskProgramEntityDataMapper instances.
   */
  private final AdapterFactory<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

  public TaskProgramDataRepository_Factory(
      AdapterFactory<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider,
      AdapterFactory<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider,
      AdapterFactory<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    this.taskProgramDataStoreFactoryProvider = taskProgramDataStoreFactoryProvider;
    this.taskProgramEntityCollectionDataMapperProvider = taskProgramEntityCollectionDataMapperProvider;
    this.taskProgramEntityDataMapperProvider = taskProgramEntityDataMapperProvider;
  }

  @Override
  public TaskProgramDataRepository get() {
    // All three providers are called on every get(), in constructor order. A new repository, with
    // freshly resolved dependencies, is returned each time.
    return newInstance(taskProgramDataStoreFactoryProvider.get(), taskProgramEntityCollectionDataMapperProvider.get(), taskProgramEntityDataMapperProvider.get());
  }

  public static TaskProgramDataRepository_Factory create(
      AdapterFactory<TaskProgramDataStoreFactory> taskProgramDataStoreFactoryProvider,
      AdapterFactory<TaskProgramEntityCollectionDataMapper> taskProgramEntityCollectionDataMapperProvider,
      AdapterFactory<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    return new TaskProgramDataRepository_Factory(taskProgramDataStoreFactoryProvider, taskProgramEntityCollectionDataMapperProvider, taskProgramEntityDataMapperProvider);
  }

  public static TaskProgramDataRepository newInstance(
      TaskProgramDataStoreFactory taskProgramDataStoreFactory,
      TaskProgramEntityCollectionDataMapper taskProgramEntityCollectionDataMapper,
      TaskProgramEntityDataMapper taskProgramEntityDataMapper) {
    return new TaskProgramDataRepository(taskProgramDataStoreFactory, taskProgramEntityCollectionDataMapper, taskProgramEntityDataMapper);
  }
}
