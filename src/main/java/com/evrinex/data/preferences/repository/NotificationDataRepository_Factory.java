/*
 * Supplies NotificationDataRepository objects to Dagger by combining a
 * NotificationDataStoreFactory with two preference mappers, one for entities and one for items.
 * Each get() call reads all three providers and hands the values to newInstance. newInstance calls
 * the repository constructor in a fixed order: store factory, then entity mapper, then item
 * mapper. The static create method builds the factory itself from the three providers.
 */
package com.evrinex.data.preferences.repository;

import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper;
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationDataRepository_Factory implements Factory<NotificationDataRepository> {
  private final Provider<NotificationDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<PreferencesDataMapper> preferencesDataMapperProvider;

  private final Provider<PreferencesItemDataMapper> preferencesItemDataMapperProvider;

  public NotificationDataRepository_Factory(
      Provider<NotificationDataStoreFactory> dataStoreFactoryProvider,
      Provider<PreferencesDataMapper> preferencesDataMapperProvider,
      Provider<PreferencesItemDataMapper> preferencesItemDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.preferencesDataMapperProvider = preferencesDataMapperProvider;
    this.preferencesItemDataMapperProvider = preferencesItemDataMapperProvider;
  }

  public static NotificationDataRepository_Factory create(
      Provider<NotificationDataStoreFactory> dataStoreFactoryProvider,
      Provider<PreferencesDataMapper> preferencesDataMapperProvider,
      Provider<PreferencesItemDataMapper> preferencesItemDataMapperProvider) {
    return new NotificationDataRepository_Factory(dataStoreFactoryProvider, preferencesDataMapperProvider, preferencesItemDataMapperProvider);
  }

  public static NotificationDataRepository newInstance(NotificationDataStoreFactory dataStoreFactory,
      PreferencesDataMapper preferencesDataMapper,
      PreferencesItemDataMapper preferencesItemDataMapper) {
    // Arguments go to the constructor unchanged and are not checked here, so a null dependency
    // reaches the repository as it is.
    return new NotificationDataRepository(dataStoreFactory, preferencesDataMapper, preferencesItemDataMapper);
  }

  @Override
  public NotificationDataRepository get() {
    // The providers are read in constructor-argument order on every call, so each call returns a
    // new repository; dependencies are shared only if their providers return shared objects.
    return newInstance(dataStoreFactoryProvider.get(), preferencesDataMapperProvider.get(), preferencesItemDataMapperProvider.get());
  }
}
