package com.evrinex.data.task.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;

import ff.a_2;

/**
 * Each get() reads both providers and builds a new UserTaskApiImpl, which creates its own Retrofit
 * service.
 */
public final class UserTaskApiImpl_Factory implements a_2 {
  private final a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final a_2<String> baseUrlProvider;

  public UserTaskApiImpl_Factory(
      a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      a_2<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public UserTaskApiImpl get() {
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static UserTaskApiImpl_Factory create(
      a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      a_2<String> baseUrlProvider) {
    return new UserTaskApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Can call the package-private UserTaskApiImpl constructor only because both classes share a
   * package.
   */
  public static UserTaskApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseUrl) {
    return new UserTaskApiImpl(retrofitServiceCreator, baseUrl);
  }
}
