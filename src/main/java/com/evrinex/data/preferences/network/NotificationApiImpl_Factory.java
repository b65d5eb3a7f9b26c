/*
 * Builds NotificationApiImpl objects for Dagger from two providers: one for a
 * RetrofitServiceCreator and one for a base URL string. The static create method wraps the
 * providers in a factory. get() reads both providers and passes the values to newInstance, which
 * runs the constructor, so both ways of building use the same code.
 */
package com.evrinex.data.preferences.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationApiImpl_Factory implements Factory<NotificationApiImpl> {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final Provider<String> baseUrlProvider;

  public NotificationApiImpl_Factory(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static NotificationApiImpl_Factory create(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    return new NotificationApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  public static NotificationApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseURL) {
    return new NotificationApiImpl(retrofitServiceCreator, baseURL);
  }

  @Override
  public NotificationApiImpl get() {
    // Both providers are read again on every call and nothing is cached here, so each call builds
    // a new NotificationApiImpl from whatever the providers return at that moment.
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }
}
