/*
 * Supplies the base URL string for Dagger. It calls the bridge's getBaseUrl() anew on every get()
 * and keeps no copy. A null URL makes checkNotNullFromProvides throw NullPointerException.
 */
package com.evrinex.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;



public final class HttpClientModule_ProvideBaseUrlFactory implements Factory {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static HttpClientModule_ProvideBaseUrlFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(HttpClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
