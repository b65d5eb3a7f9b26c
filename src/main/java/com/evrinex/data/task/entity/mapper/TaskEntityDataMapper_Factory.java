/*
 * Builds TaskEntityDataMapper instances for Dagger from three providers, one for each argument the
 * mapper's constructor takes. The constructor and create only store the providers. Each get call
 * pulls one value from every provider and hands them to newInstance, which always constructs a new
 * mapper.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskEntityDataMapper_Factory implements Factory {
  /**
   * Supplies the action-title mapper, which is the first argument passed on to the
   * TaskEntityDataMapper constructor.
   */
  private final Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider;

  private final Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider;

  private final Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

  public TaskEntityDataMapper_Factory(
      Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider,
      Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    this.actionTitlesMapperProvider = actionTitlesMapperProvider;
    this.statusTitlesMapperProvider = statusTitlesMapperProvider;
    this.taskProgramEntityDataMapperProvider = taskProgramEntityDataMapperProvider;
  }

  /**
   * Static counterpart of the constructor that resolves nothing, so no dependency is requested
   * until get runs.
   */
  public static TaskEntityDataMapper_Factory create(
      Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider,
      Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider) {
    return new TaskEntityDataMapper_Factory(actionTitlesMapperProvider, statusTitlesMapperProvider, taskProgramEntityDataMapperProvider);
  }

  /**
   * Constructs the mapper from dependencies that are already resolved, so callers holding all
   * three mappers can skip the providers; the argument order matches the mapper's constructor.
   */
  public static TaskEntityDataMapper newInstance(
      ActionTitleEntityDataMapper actionTitlesMapper,
      StatusTitleEntityDataMapper statusTitlesMapper,
      TaskProgramEntityDataMapper taskProgramEntityDataMapper) {
    return new TaskEntityDataMapper(actionTitlesMapper, statusTitlesMapper, taskProgramEntityDataMapper);
  }

  @Override
  public TaskEntityDataMapper get() {
    // Queries the three providers in argument order and returns a new TaskEntityDataMapper on
    // every call; whether mappers share dependencies depends only on what the providers return.
    return newInstance(actionTitlesMapperProvider.get(), statusTitlesMapperProvider.get(), taskProgramEntityDataMapperProvider.get());
  }
}
