package com.evrinex.data.program.network;

import com.evrinex.data.common.network.RetrofitServiceCreator;

import inject.AdapterFactory;

public final class TaskProgramApiImpl_Factory implements AdapterFactory<TaskProgramApiImpl> {
  private final AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  /**
   * Supplies the String passed to TaskProgramApiImpl as s. It is read on every get(), so a changed
   * value affects only instances built afterwards.
   */
  private final AdapterFactory<String> baseUrlProvider;

  public TaskProgramApiImpl_Factory(
      AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      AdapterFactory<String> baseUrlProvider) {
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public TaskProgramApiImpl get() {
    return newInstance(retrofitServiceCreatorProvider.get(), baseUrlProvider.get());
  }

  public static TaskProgramApiImpl_Factory create(
      AdapterFactory<RetrofitServiceCreator> retrofitServiceCreatorProvider,
      AdapterFactory<String> baseUrlProvider) {
    return new TaskProgramApiImpl_Factory(retrofitServiceCreatorProvider, baseUrlProvider);
  }

  /**
   * Argument order must match the TaskProgramApiImpl constructor: the service creator first, then
   * the string.
   */
  public static TaskProgramApiImpl newInstance(RetrofitServiceCreator retrofitServiceCreator,
      String s) {
    return new TaskProgramApiImpl(retrofitServiceCreator, s);
  }
}
