package com.evrinex.data.di.module;

import android.content.Context;

import ff.a_2;

import he.b_2;

import okhttp3.Cache;

public final class HttpClientModule_ProvideCacheFactory implements a_2 {
  private final HttpClientModule module;

  private final a_2<Context> contextProvider;

  public HttpClientModule_ProvideCacheFactory(HttpClientModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Context is resolved on every call, so each get() constructs a new Cache object over the same
    // directory.
    return provideCache(module, contextProvider.get());
  }

  public static HttpClientModule_ProvideCacheFactory create(HttpClientModule module,
      a_2<Context> contextProvider) {
    return new HttpClientModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(HttpClientModule instance, Context context) {
    return b_2.e(instance.provideCache(context));
  }
}
