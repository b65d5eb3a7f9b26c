/*
 * Builds IdentityApiImpl objects from a RetrofitServiceCreator and a base URL string. Both are
 * drawn from providers when get is called and passed through newInstance to the constructor.
 */
package com.evrinex.data.identity.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityApiImpl_Factory implements Factory<IdentityApiImpl> {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  /**
   * The URL is passed through unchanged, with no checking or defaulting, so an empty or null value
   * reaches IdentityApiImpl as is.
   */
  private final Provider<String> baseUrlProvider;

  public IdentityApiImpl_Factory(Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider, Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static IdentityApiImpl_Factory create(Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider, Provider<String> baseUrlProvider) {
    return new IdentityApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  public static IdentityApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator, String baseUrl) {
    return new IdentityApiImpl(retrofitServiceCreator, baseUrl);
  }

  @Override
  public IdentityApiImpl get() {
    // The service creator is fetched before the URL, matching the constructor's argument order.
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }
}
