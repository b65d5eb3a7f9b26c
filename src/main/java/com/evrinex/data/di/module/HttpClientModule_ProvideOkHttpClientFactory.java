/*
 * Builds the OkHttpClient for Dagger from the module, a Cache provider and a logging interceptor
 * provider. Each get() resolves the cache first, then the interceptor, and passes both to the
 * module's provideOkHttpClient(), which adds the timeouts and header interceptors. A throwing
 * cache provider therefore stops get() before any interceptor is created. Every get() returns a
 * new client, checked non-null.
 */
package com.evrinex.data.di.module;



import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideOkHttpClientFactory implements Factory {
  private final HttpClientModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public HttpClientModule_ProvideOkHttpClientFactory(HttpClientModule module, Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get(), loggingInterceptorProvider.get());
  }

  public static HttpClientModule_ProvideOkHttpClientFactory create(HttpClientModule module,
      Provider<Cache> cacheProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new HttpClientModule_ProvideOkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpClientModule instance, Cache cache,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(cache, loggingInterceptor));
  }
}
