/*
 * Provides the OkHttp Cache for Dagger: get() pulls a Context from its provider and passes it,
 * with the module, to provideCache(). The module returns null after the Cache constructor throws.
 * In that case checkNotNullFromProvides raises NullPointerException here, rather than letting a
 * null travel on. Each get() builds a new Cache object.
 */
package com.evrinex.data.di.module;

import android.content.Context;



import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpClientModule_ProvideCacheFactory implements Factory {
  private final HttpClientModule module;

  private final Provider<Context> contextProvider;

  public HttpClientModule_ProvideCacheFactory(HttpClientModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  public static HttpClientModule_ProvideCacheFactory create(HttpClientModule module,
      Provider<Context> contextProvider) {
    return new HttpClientModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(HttpClientModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
