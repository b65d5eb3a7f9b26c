/*
 * Builds UserTaskApiImpl instances for dependency injection from a RetrofitServiceCreator and a
 * base URL, both held as providers. Each get() call reads both providers and builds a new
 * instance.
 */
package com.evrinex.data.task.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskApiImpl_Factory implements Factory {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final Provider<String> baseUrlProvider;

  public UserTaskApiImpl_Factory(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UserTaskApiImpl get() {
    // Providers are read on every call, so each instance uses whatever URL the provider returns at
    // that moment.
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static UserTaskApiImpl_Factory create(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    return new UserTaskApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Public entry point that reaches the package-private constructor directly, with ready values
   * and no providers.
   */
  public static UserTaskApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseUrl) {
    return new UserTaskApiImpl(retrofitServiceCreator, baseUrl);
  }
}
