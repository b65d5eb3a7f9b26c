/*
 * Supplies NotificationDataStoreFactory objects to Dagger from a NotificationApi provider and a
 * NotificationCache provider. get() reads both providers and passes the api first and the cache
 * second to newInstance, which calls the constructor.
 */
package com.evrinex.data.preferences.repository.datasource;

import com.evrinex.data.preferences.cache.NotificationCache;
import com.evrinex.data.preferences.network.NotificationApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationDataStoreFactory_Factory implements Factory<NotificationDataStoreFactory> {
  private final Provider<NotificationApi> notificationApiProvider;

  private final Provider<NotificationCache> cacheProvider;

  public NotificationDataStoreFactory_Factory(
      Provider<NotificationApi> notificationApiProvider,
      Provider<NotificationCache> cacheProvider) {
    this.notificationApiProvider = notificationApiProvider;
    this.cacheProvider = cacheProvider;
  }

  public static NotificationDataStoreFactory_Factory create(
      Provider<NotificationApi> notificationApiProvider,
      Provider<NotificationCache> cacheProvider) {
    return new NotificationDataStoreFactory_Factory(notificationApiProvider, cacheProvider);
  }

  public static NotificationDataStoreFactory newInstance(NotificationApi notificationApi,
      NotificationCache cache) {
    return new NotificationDataStoreFactory(notificationApi, cache);
  }

  @Override
  public NotificationDataStoreFactory get() {
    // A new store factory is built on every call, and the api and cache are fetched again each
    // time rather than stored by this class.
    return newInstance(notificationApiProvider.get(), cacheProvider.get());
  }
}
