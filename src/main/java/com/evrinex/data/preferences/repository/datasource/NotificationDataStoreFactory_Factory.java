package com.evrinex.data.preferences.repository.datasource;

import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.network.NotificationApi;

import di.AdapterFactory;

/**
 * Supplies a new NotificationDataStoreFactory on each get(), pairing the API from one provider
 * with the cache from the other.
 */
public final class NotificationDataStoreFactory_Factory implements AdapterFactory<NotificationDataStoreFactory> {
  private final AdapterFactory<NotificationApi> notificationApiProvider;

  private final AdapterFactory<NotificationCache> cacheProvider;

  public NotificationDataStoreFactory_Factory(
      AdapterFactory<NotificationApi> notificationApiProvider,
      AdapterFactory<NotificationCache> cacheProvider) {
    this.notificationApiProvider = notificationApiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static NotificationDataStoreFactory_Factory create(
      AdapterFactory<NotificationApi> notificationApiProvider,
      AdapterFactory<NotificationCache> cacheProvider) {
    return new NotificationDataStoreFactory_Factory(notificationApiProvider, cacheProvider);
  }

  /**
   * Takes the API first and the cache second, matching the store factory's constructor.
   */
  public static NotificationDataStoreFactory newInstance(NotificationApi notificationApi,
      NotificationCache cache) {
    return new NotificationDataStoreFactory(notificationApi, cache);
  }

  @Override
  public NotificationDataStoreFactory get() {
    // The API provider is queried before the cache provider.
    return newInstance(notificationApiProvider.get(), cacheProvider.get());
  }
}
