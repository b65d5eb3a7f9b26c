/*
 * Dagger factory for UnitResultEntityDataMapper, whose single dependency is a dashboard
 * unit-config mapper supplied through a provider and resolved only in get.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class UnitResultEntityDataMapper_Factory implements Factory {
  private final Provider<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider;

  public UnitResultEntityDataMapper_Factory(
      Provider<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider) {
    this.dashboardUnitConfigEntityDataMapperProvider = dashboardUnitConfigEntityDataMapperProvider;
  }

  public static UnitResultEntityDataMapper_Factory create(
      Provider<DashboardUnitConfigEntityDataMapper> dashboardUnitConfigEntityDataMapperProvider) {
    return new UnitResultEntityDataMapper_Factory(dashboardUnitConfigEntityDataMapperProvider);
  }

  /**
   * Direct construction path for a caller that already holds the dashboard unit-config mapper.
   */
  public static UnitResultEntityDataMapper newInstance(
      DashboardUnitConfigEntityDataMapper dashboardUnitConfigEntityDataMapper) {
    return new UnitResultEntityDataMapper(dashboardUnitConfigEntityDataMapper);
  }

  @Override
  public UnitResultEntityDataMapper get() {
    // The provider is consulted on every call rather than once at construction, so each returned
    // mapper gets whatever the provider yields at that moment.
    return newInstance(dashboardUnitConfigEntityDataMapperProvider.get());
  }
}
