/*
 * Supplies ReportEntityDataMapper instances to Dagger, each one wrapping a
 * ReportOptionsEntityDataMapper drawn from the provider kept since construction.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportEntityDataMapper_Factory implements Factory {
  private final Provider<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider;

  public ReportEntityDataMapper_Factory(
      Provider<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider) {
    this.reportOptionsEntityDataMapperProvider = reportOptionsEntityDataMapperProvider;
  }

  public static ReportEntityDataMapper_Factory create(
      Provider<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider) {
    return new ReportEntityDataMapper_Factory(reportOptionsEntityDataMapperProvider);
  }

  public static ReportEntityDataMapper newInstance(
      ReportOptionsEntityDataMapper reportOptionsEntityDataMapper) {
    return new ReportEntityDataMapper(reportOptionsEntityDataMapper);
  }

  @Override
  public ReportEntityDataMapper get() {
    // Creates a new report mapper on each call and asks the provider for the options mapper every
    // time. Whether that options mapper is shared between calls is set by the provider.
    return newInstance(reportOptionsEntityDataMapperProvider.get());
  }
}
