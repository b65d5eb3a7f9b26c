package com.evrinex.data.task.entity.mapper;

import ff.a_2;

/**
 * Depends only on the options-mapper source. get() reads it on every call and wraps the result in
 * a new ReportEntityDataMapper.
 */
public final class ReportEntityDataMapper_Factory implements a_2 {
  private final a_2<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider;

  public ReportEntityDataMapper_Factory(
      a_2<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider) {
    this.reportOptionsEntityDataMapperProvider = reportOptionsEntityDataMapperProvider;
  }

  public static ReportEntityDataMapper_Factory create(
      a_2<ReportOptionsEntityDataMapper> reportOptionsEntityDataMapperProvider) {
    return new ReportEntityDataMapper_Factory(reportOptionsEntityDataMapperProvider);
  }

  /**
   * Usable without the factory when a mapper is already at hand.
   */
  public static ReportEntityDataMapper newInstance(
      ReportOptionsEntityDataMapper reportOptionsEntityDataMapper) {
    return new ReportEntityDataMapper(reportOptionsEntityDataMapper);
  }

  @Override
  public ReportEntityDataMapper get() {
    return newInstance(reportOptionsEntityDataMapperProvider.get());
  }
}
