/*
 * Dagger factory that builds FileApiImpl from two providers, one for the service creator and one
 * for the base URL.
 */
package com.evrinex.data.upload.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class FileApiImpl_Factory implements Factory {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final Provider<String> baseUrlProvider;

  public FileApiImpl_Factory(Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static FileApiImpl_Factory create(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    return new FileApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Lets callers that already hold both values build the instance without going through providers.
   */
  public static FileApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseUrl) {
    return new FileApiImpl(retrofitServiceCreator, baseUrl);
  }

  /**
   * Each call asks both providers for a value and makes a new FileApiImpl, so the Retrofit service
   * is created again on every call; nothing is cached here.
   */
  @Override
  public FileApiImpl get() {
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }
}
