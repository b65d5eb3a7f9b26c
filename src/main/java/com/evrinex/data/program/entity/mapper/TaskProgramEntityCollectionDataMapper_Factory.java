/*
 * Builds TaskProgramEntityCollectionDataMapper objects for dependency injection. The factory holds
 * two providers, and each get() pulls one value from each and passes them to newInstance(), which
 * calls the constructor. create() is the static entry point that wires the providers in, and
 * newInstance() allows construction without providers.
 */
package com.evrinex.data.program.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramEntityCollectionDataMapper_Factory implements Factory<TaskProgramEntityCollectionDataMapper> {
  /**
   * Read on every get() rather than at construction, so the factory can be built before the
   * provider is able to supply a value.
   */
  private final Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

  private final Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public TaskProgramEntityCollectionDataMapper_Factory(
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.taskProgramEntityDataMapperProvider = taskProgramEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  @Override
  public TaskProgramEntityCollectionDataMapper get() {
    // The item mapper is fetched before the pagination mapper, matching the constructor's
    // parameter order.
    return newInstance(taskProgramEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }

  public static TaskProgramEntityCollectionDataMapper_Factory create(
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new TaskProgramEntityCollectionDataMapper_Factory(taskProgramEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  public static TaskProgramEntityCollectionDataMapper newInstance(
      TaskProgramEntityDataMapper taskProgramEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new TaskProgramEntityCollectionDataMapper(taskProgramEntityDataMapper, paginationEntityDataMapper);
  }
}
