package com.evrinex.data.upload.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;

import ff.a_2;

public final class FileApiImpl_Factory implements a_2 {
  private final a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  private final a_2<String> baseUrlProvider;

  public FileApiImpl_Factory(a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      a_2<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  public static FileApiImpl_Factory create(
      a_2<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      a_2<String> baseUrlProvider) {
    return new FileApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  public static FileApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseUrl) {
    return new FileApiImpl(retrofitServiceCreator, baseUrl);
  }

  @Override
  public FileApiImpl get() {
    // Both providers are read on every call, and each call builds a new FileApiImpl, so nothing is
    // cached here.
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }
}
