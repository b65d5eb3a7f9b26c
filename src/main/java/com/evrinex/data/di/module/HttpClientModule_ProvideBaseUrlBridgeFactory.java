/*
 * Exposes the bridge held by one HttpClientModule as a Dagger binding. get() forwards to the
 * static provideBaseUrlBridge(). If the module was built with a null bridge, that check throws
 * NullPointerException instead of returning null.
 */
package com.evrinex.data.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;



public final class HttpClientModule_ProvideBaseUrlBridgeFactory implements Factory {
  private final HttpClientModule module;

  public HttpClientModule_ProvideBaseUrlBridgeFactory(HttpClientModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlBridge get() {
    return provideBaseUrlBridge(module);
  }

  public static HttpClientModule_ProvideBaseUrlBridgeFactory create(HttpClientModule module) {
    return new HttpClientModule_ProvideBaseUrlBridgeFactory(module);
  }

  /**
   * Returns the module's own bridge, so every caller gets that same object, passed through Preconditions.checkNotNullFromProvides.
   */
  public static BaseUrlBridge provideBaseUrlBridge(HttpClientModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlBridge());
  }
}
