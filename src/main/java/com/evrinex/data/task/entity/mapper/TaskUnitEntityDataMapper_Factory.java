/*
 * Dagger factory for TaskUnitEntityDataMapper, which needs a unit-config mapper and a unit-result
 * mapper. The providers stay unresolved until get, which fetches one of each and builds a new
 * mapper through newInstance.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskUnitEntityDataMapper_Factory implements Factory {
  private final Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider;

  private final Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

  public TaskUnitEntityDataMapper_Factory(
      Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider) {
    this.unitConfigEntityDataMapperProvider = unitConfigEntityDataMapperProvider;
    this.unitResultEntityDataMapperProvider = unitResultEntityDataMapperProvider;
  }

  /**
   * Only wraps the two providers; nothing is resolved here.
   */
  public static TaskUnitEntityDataMapper_Factory create(
      Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider,
      Provider<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider) {
    return new TaskUnitEntityDataMapper_Factory(unitConfigEntityDataMapperProvider, unitResultEntityDataMapperProvider);
  }

  public static TaskUnitEntityDataMapper newInstance(
      UnitConfigEntityDataMapper unitConfigEntityDataMapper,
      UnitResultEntityDataMapper unitResultEntityDataMapper) {
    return new TaskUnitEntityDataMapper(unitConfigEntityDataMapper, unitResultEntityDataMapper);
  }

  @Override
  public TaskUnitEntityDataMapper get() {
    // Each call yields a new TaskUnitEntityDataMapper; the config dependency is requested before
    // the result dependency.
    return newInstance(unitConfigEntityDataMapperProvider.get(), unitResultEntityDataMapperProvider.get());
  }
}
