/*
 * Supplies the logging interceptor for Dagger. Each get() calls the module again, so every caller
 * receives a new HttpLoggingInterceptor set to level NONE. Changing one instance's level leaves
 * the others unchanged, including any already installed in a client.
 */
package com.evrinex.data.di.module;



import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpClientModule_ProvideHttpLoggingInterceptorFactory implements Factory {
  private final HttpClientModule module;

  public HttpClientModule_ProvideHttpLoggingInterceptorFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static HttpClientModule_ProvideHttpLoggingInterceptorFactory create(
      HttpClientModule module) {
    return new HttpClientModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(HttpClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpLoggingInterceptor());
  }
}
