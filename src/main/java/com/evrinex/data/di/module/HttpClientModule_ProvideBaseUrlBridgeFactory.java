package com.evrinex.data.di.module;

import ff.a_2;

import he.b_2;

public final class HttpClientModule_ProvideBaseUrlBridgeFactory implements a_2 {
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
   * Returns the module's own bridge, so every caller gets that same object, passed through b_2.e.
   */
  public static BaseUrlBridge provideBaseUrlBridge(HttpClientModule instance) {
    return b_2.e(instance.provideBaseUrlBridge());
  }
}
