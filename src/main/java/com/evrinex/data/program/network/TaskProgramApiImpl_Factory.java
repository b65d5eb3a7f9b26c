package com.evrinex.data.program.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramApiImpl_Factory implements Factory<TaskProgramApiImpl> {
  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  /**
   * Supplies the base URL passed to TaskProgramApiImpl. It is read on every get(), so a changed
   * value affects only instances built afterwards.
   */
  private final Provider<String> baseUrlProvider;

  public TaskProgramApiImpl_Factory(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public TaskProgramApiImpl get() {
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static TaskProgramApiImpl_Factory create(
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      Provider<String> baseUrlProvider) {
    return new TaskProgramApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Argument order must match the TaskProgramApiImpl constructor: the service creator first, then
   * the base URL.
   */
  public static TaskProgramApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String baseUrl) {
    return new TaskProgramApiImpl(retrofitServiceCreator, baseUrl);
  }
}
