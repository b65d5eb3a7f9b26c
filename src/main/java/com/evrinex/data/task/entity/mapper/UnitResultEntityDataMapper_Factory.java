package com.evrinex.data.task.entity.mapper;

import inject.AdapterFactory;

/**
 * Supplies UnitResultEntityDataMapper, whose only dependency is the dashboard unit config mapper.
 */
public final class UnitResultEntityDataMapper_Factory implements AdapterFactory {
  private final AdapterFactory<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider;

  public UnitResultEntityDataMapper_Factory(
      AdapterFactory<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider) {
    this.dashboardUnitConfigEntityDataMapperProvider = dashboardUnitConfigEntityDataMapperProvider;
  }

  public static UnitResultEntityDataMapper_Factory create(
      AdapterFactory<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider) {
    return new UnitResultEntityDataMapper_Factory(dashboardUnitConfigEntityDataMapperProvider);
  }

  public static UnitResultEntityDataMapper newInstance(
      DashboardUnitConfigEntityDataMapper dashboardUnitConfigEntityDataMapper) {
    return new UnitResultEntityDataMapper(dashboardUnitConfigEntityDataMapper);
  }

  @Override
  public UnitResultEntityDataMapper get() {
    // Resolves the provider on each call and wraps the result in a new mapper.
    return newInstance(dashboardUnitConfigEntityDataMapperProvider.get());
  }
}
