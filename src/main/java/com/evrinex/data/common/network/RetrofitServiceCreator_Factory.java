/*
 * Builds RetrofitServiceCreator objects around an OkHttpClient for Dagger. The client is taken
 * from the provider only when get() runs, not when create() stores the provider. Each get()
 * therefore yields a new creator holding whatever client the provider returns at that moment.
 */
package com.evrinex.data.common.network;


import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetrofitServiceCreator_Factory implements Factory {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitServiceCreator_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitServiceCreator get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static RetrofitServiceCreator_Factory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitServiceCreator_Factory(okHttpClientProvider);
  }

  public static RetrofitServiceCreator newInstance(OkHttpClient okHttpClient) {
    return new RetrofitServiceCreator(okHttpClient);
  }
}
