package com.evrinex.data.di.module;

import ff.a_2;

import he.b_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Passes its arguments unchanged into HttpClientModule.provideOkHttpClient.
 */
public final class HttpClientModule_ProvideOkHttpClientFactory implements a_2 {
  private final HttpClientModule module;

  private final a_2<Cache> cacheProvider;

  private final a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  public HttpClientModule_ProvideOkHttpClientFactory(HttpClientModule module, a_2<Cache> cacheProvider, a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() builds a separate OkHttpClient with its own connection pool and dispatcher. Only
    // the cache and interceptor may be shared, depending on what the providers return.
    return provideOkHttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get());
  }

  public static HttpClientModule_ProvideOkHttpClientFactory create(HttpClientModule module,
      a_2<Cache> cacheProvider, a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new HttpClientModule_ProvideOkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpClientModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor) {
    return b_2.e(instance.provideOkHttpClient(cache, loggingInterceptor));
  }
}
