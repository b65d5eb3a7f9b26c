package com.evrinex.data.task.entity.mapper;

import inject.AdapterFactory;

/**
 * Supplies TaskUnitEntityDataMapper from the unit config and unit result mapper providers.
 */
public final class TaskUnitEntityDataMapper_Factory implements AdapterFactory {
  private final AdapterFactory<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider;

  private final AdapterFactory<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider;

  public TaskUnitEntityDataMapper_Factory(
      AdapterFactory<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider,
      AdapterFactory<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider) {
    this.unitConfigEntityDataMapperProvider = unitConfigEntityDataMapperProvider;
    this.unitResultEntityDataMapperProvider = unitResultEntityDataMapperProvider;
  }

  public static TaskUnitEntityDataMapper_Factory create(
      AdapterFactory<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider,
      AdapterFactory<UnitResultEntityDataMapper> unitResultEntityDataMapperProvider) {
    return new TaskUnitEntityDataMapper_Factory(unitConfigEntityDataMapperProvider, unitResultEntityDataMapperProvider);
  }

  public static TaskUnitEntityDataMapper newInstance(
      UnitConfigEntityDataMapper unitConfigEntityDataMapper,
      UnitResultEntityDataMapper unitResultEntityDataMapper) {
    return new TaskUnitEntityDataMapper(unitConfigEntityDataMapper, unitResultEntityDataMapper);
  }

  @Override
  public TaskUnitEntityDataMapper get() {
    // Returns a new mapper on every call. Its dependencies are requested from the providers each
    // time, in constructor parameter order.
    return newInstance(unitConfigEntityDataMapperProvider.get(), unitResultEntityDataMapperProvider.get());
  }
}
