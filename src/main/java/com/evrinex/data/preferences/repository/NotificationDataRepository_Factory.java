package com.evrinex.data.preferences.repository;

import com.evrinex.data.preferences.entity.mapper.entity.PreferencesDataMapper;
import com.evrinex.data.preferences.entity.mapper.item.PreferencesItemDataMapper;
import com.evrinex.data.preferences.repository.datasource.NotificationDataStoreFactory;

import di.AdapterFactory;

/**
 * Supplies a new NotificationDataRepository on each get(); the three providers are stored once and
 * consulted afresh on every call.
 */
public final class NotificationDataRepository_Factory implements AdapterFactory<NotificationDataRepository> {
  private final AdapterFactory<NotificationDataStoreFactory> dataStoreFactoryProvider;

  private final AdapterFactory<PreferencesDataMapper> preferencesDataMapperProvider;

  private final AdapterFactory<PreferencesItemDataMapper> preferencesItemDataMapperProvider;

  public NotificationDataRepository_Factory(
      AdapterFactory<NotificationDataStoreFactory> dataStoreFactoryProvider,
      AdapterFactory<PreferencesDataMapper> preferencesDataMapperProvider,
      AdapterFactory<PreferencesItemDataMapper> preferencesItemDataMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.preferencesDataMapperProvider = preferencesDataMapperProvider;
    this.preferencesItemDataMapperProvider = preferencesItemDataMapperProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order as the
   * repository's constructor parameters.
   */
  public static NotificationDataRepository_Factory create(
      AdapterFactory<NotificationDataStoreFactory> dataStoreFactoryProvider,
      AdapterFactory<PreferencesDataMapper> preferencesDataMapperProvider,
      AdapterFactory<PreferencesItemDataMapper> preferencesItemDataMapperProvider) {
    return new NotificationDataRepository_Factory(dataStoreFactoryProvider, preferencesDataMapperProvider, preferencesItemDataMapperProvider);
  }

  /**
   * Use when the data store factory and both mappers are already in hand; no provider is touched.
   */
  public static NotificationDataRepository newInstance(NotificationDataStoreFactory dataStoreFactory,
      PreferencesDataMapper preferencesDataMapper,
      PreferencesItemDataMapper preferencesItemDataMapper) {
    return new NotificationDataRepository(dataStoreFactory, preferencesDataMapper, preferencesItemDataMapper);
  }

  @Override
  public NotificationDataRepository get() {
    // Providers are queried left to right: data store factory, entity mapper, then item mapper.
    return newInstance(dataStoreFactoryProvider.get(), preferencesDataMapperProvider.get(), preferencesItemDataMapperProvider.get());
  }
}
