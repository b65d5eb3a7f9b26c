package com.evrinex.data.common.network;

import ff.a_2;

import okhttp3.OkHttpClient;

public final class RetrofitServiceCreator_Factory implements a_2 {
  private final a_2<OkHttpClient> okHttpClientProvider;

  public RetrofitServiceCreator_Factory(a_2<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RetrofitServiceCreator get() {
    // The client is fetched on every call. Two creators share one OkHttpClient only if the
    // provider itself returns the same instance.
    return newInstance(okHttpClientProvider.get());
  }

  public static RetrofitServiceCreator_Factory create(
      a_2<OkHttpClient> okHttpClientProvider) {
    return new RetrofitServiceCreator_Factory(okHttpClientProvider);
  }

  public static RetrofitServiceCreator newInstance(OkHttpClient okHttpClient) {
    return new RetrofitServiceCreator(okHttpClient);
  }
}
