/*
 * Builds ReportReviewCollectionDataMapper objects from a per-item ReportReviewEntityDataMapper and
 * a PaginationEntityDataMapper. Each is fetched from its provider on every get() and passed to the
 * constructor by newInstance().
 */
package com.evrinex.data.review.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportReviewCollectionDataMapper_Factory implements Factory<ReportReviewCollectionDataMapper> {
  /**
   * Holds the ReportReviewEntityDataMapper provider, which create() receives under the parameter
   * name reportReviewEntityDataMapperProvider.
   */
  private final Provider<ReportReviewEntityDataMapper> searchUserTaskItemEntityDataMapperProvider;

  private final Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public ReportReviewCollectionDataMapper_Factory(
      Provider<ReportReviewEntityDataMapper> searchUserTaskItemEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.searchUserTaskItemEntityDataMapperProvider = searchUserTaskItemEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  @Override
  public ReportReviewCollectionDataMapper get() {
    // The item mapper goes first and the pagination mapper second, matching newInstance() and the
    // constructor.
    return newInstance(searchUserTaskItemEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }

  public static ReportReviewCollectionDataMapper_Factory create(
      Provider<ReportReviewEntityDataMapper> reportReviewEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    // The provider passed here is stored in searchUserTaskItemEntityDataMapperProvider, so both
    // names refer to the same value.
    return new ReportReviewCollectionDataMapper_Factory(reportReviewEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  public static ReportReviewCollectionDataMapper newInstance(
      ReportReviewEntityDataMapper reportReviewEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new ReportReviewCollectionDataMapper(reportReviewEntityDataMapper, paginationEntityDataMapper);
  }
}
