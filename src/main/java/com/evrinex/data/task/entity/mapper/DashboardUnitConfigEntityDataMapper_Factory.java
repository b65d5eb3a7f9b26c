/*
 * Supplies DashboardUnitConfigEntityDataMapper instances to Dagger, each one wrapping a
 * UnitConfigEntityDataMapper taken from the provider stored at construction.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class DashboardUnitConfigEntityDataMapper_Factory implements Factory {
  private final Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider;

  public DashboardUnitConfigEntityDataMapper_Factory(
      Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider) {
    this.unitConfigEntityDataMapperProvider = unitConfigEntityDataMapperProvider;
  }

  public static DashboardUnitConfigEntityDataMapper_Factory create(
      Provider<UnitConfigEntityDataMapper> unitConfigEntityDataMapperProvider) {
    return new DashboardUnitConfigEntityDataMapper_Factory(unitConfigEntityDataMapperProvider);
  }

  public static DashboardUnitConfigEntityDataMapper newInstance(
      UnitConfigEntityDataMapper unitConfigEntityDataMapper) {
    return new DashboardUnitConfigEntityDataMapper(unitConfigEntityDataMapper);
  }

  @Override
  public DashboardUnitConfigEntityDataMapper get() {
    // Builds a new dashboard mapper on every call and asks the provider for its dependency each
    // time. Whether that dependency is shared between mappers is up to the provider.
    return newInstance(unitConfigEntityDataMapperProvider.get());
  }
}
