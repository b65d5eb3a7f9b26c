package com.evrinex.data.review.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;

import inject.AdapterFactory;

public final class ReportReviewCollectionDataMapper_Factory implements AdapterFactory<ReportReviewCollectionDataMapper> {
  /**
   * Holds the ReportReviewEntityDataMapper provider that create() receives as
   * reportReviewEntityDataMapperProvider.
   */
  private final AdapterFactory<ReportReviewEntityDataMapper> searchUserTaskItemEntityDataMapperProvider;

  private final AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public ReportReviewCollectionDataMapper_Factory(
      AdapterFactory<ReportReviewEntityDataMapper> searchUserTaskItemEntityDataMapperProvider,
      AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.searchUserTaskItemEntityDataMapperProvider = searchUserTaskItemEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  @Override
  public ReportReviewCollectionDataMapper get() {
    // The item mapper comes first and the pagination mapper second, matching newInstance. Both are
    // fetched anew on every call, and a new collection mapper is returned.
    return newInstance(searchUserTaskItemEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }

  public static ReportReviewCollectionDataMapper_Factory create(
      AdapterFactory<ReportReviewEntityDataMapper> reportReviewEntityDataMapperProvider,
      AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new ReportReviewCollectionDataMapper_Factory(reportReviewEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  public static ReportReviewCollectionDataMapper newInstance(
      ReportReviewEntityDataMapper reportReviewEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new ReportReviewCollectionDataMapper(reportReviewEntityDataMapper, paginationEntityDataMapper);
  }
}
