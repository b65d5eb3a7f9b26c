/*
 * Dagger factory for UserTaskEntityDataMapper, whose package-private constructor needs seven
 * mappers; sharing that package lets newInstance call it. The constructor and create only store
 * the seven providers. get resolves each provider in constructor order and passes the results to
 * newInstance, producing a new mapper on every call.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskEntityDataMapper_Factory implements Factory {
  private final Provider<TaskEntityDataMapper> taskEntityDataMapperProvider;

  private final Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider;

  private final Provider<HistoryRecordEntityDataMapper> historyRecordEntityDataMapperProvider;

  private final Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

  /**
   * The only dependency type imported from another package; the other six mapper types are used
   * without imports, so they live in this factory's package.
   */
  private final Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider;

  private final Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider;

  private final Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider;

  /**
   * Parameter order mirrors the mapper's constructor so newInstance can pass the values straight
   * through; each field below is final and set once here.
   */
  public UserTaskEntityDataMapper_Factory(
      Provider<TaskEntityDataMapper> taskEntityDataMapperProvider,
      Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      Provider<HistoryRecordEntityDataMapper> historyRecordEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider,
      Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider,
      Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider) {
    this.taskEntityDataMapperProvider = taskEntityDataMapperProvider;
    this.taskUnitEntityDataMapperProvider = taskUnitEntityDataMapperProvider;
    this.historyRecordEntityDataMapperProvider = historyRecordEntityDataMapperProvider;
    this.unitResultEntityDataMapperProvider = unitResultEntityDataMapperProvider;
    this.taskProgramEntityDataMapperProvider = taskProgramEntityDataMapperProvider;
    this.actionTitlesMapperProvider = actionTitlesMapperProvider;
    this.statusTitlesMapperProvider = statusTitlesMapperProvider;
  }

  /**
   * Static counterpart of the constructor. It performs no resolution, so the providers are first
   * touched when get runs.
   */
  public static UserTaskEntityDataMapper_Factory create(
      Provider<TaskEntityDataMapper> taskEntityDataMapperProvider,
      Provider<TaskUnitEntityDataMapper> taskUnitEntityDataMapperProvider,
      Provider<HistoryRecordEntityDataMapper> historyRecordEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider,
      Provider<TaskProgramEntityDataMapper> taskProgramEntityDataMapperProvider,
      Provider<ActionTitleEntityDataMapper> actionTitlesMapperProvider,
      Provider<StatusTitleEntityDataMapper> statusTitlesMapperProvider) {
    return new UserTaskEntityDataMapper_Factory(taskEntityDataMapperProvider, taskUnitEntityDataMapperProvider, historyRecordEntityDataMapperProvider, unitResultEntityDataMapperProvider, taskProgramEntityDataMapperProvider, actionTitlesMapperProvider, statusTitlesMapperProvider);
  }

  /**
   * Builds the mapper without any providers when all seven mappers already exist, passing them in
   * the constructor's order.
   */
  public static UserTaskEntityDataMapper newInstance(TaskEntityDataMapper taskEntityDataMapper,
      TaskUnitEntityDataMapper taskUnitEntityDataMapper,
      HistoryRecordEntityDataMapper historyRecordEntityDataMapper,
      UnitResultEntityDataMapper unitResultEntityDataMapper,
      TaskProgramEntityDataMapper taskProgramEntityDataMapper,
      ActionTitleEntityDataMapper actionTitlesMapper, StatusTitleEntityDataMapper statusTitlesMapper) {
    return new UserTaskEntityDataMapper(taskEntityDataMapper, taskUnitEntityDataMapper, historyRecordEntityDataMapper, unitResultEntityDataMapper, taskProgramEntityDataMapper, actionTitlesMapper, statusTitlesMapper);
  }

  @Override
  public UserTaskEntityDataMapper get() {
    // Every call asks all seven providers, in constructor order, and builds a new
    // UserTaskEntityDataMapper; whether those dependencies are shared between mappers depends on
    // what the providers return.
    return newInstance(taskEntityDataMapperProvider.get(), taskUnitEntityDataMapperProvider.get(), historyRecordEntityDataMapperProvider.get(), unitResultEntityDataMapperProvider.get(), taskProgramEntityDataMapperProvider.get(), actionTitlesMapperProvider.get(), statusTitlesMapperProvider.get());
  }
}
