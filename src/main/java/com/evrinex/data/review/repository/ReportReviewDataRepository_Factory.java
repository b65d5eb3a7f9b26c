/*
 * Supplies ReportReviewDataRepository instances to Dagger by resolving a data store factory and
 * two mappers from providers. Every get() resolves all three providers again and calls the
 * constructor, so each call yields a new repository, and whether its dependencies are shared
 * depends on how those providers are bound. create() builds the factory from providers, and
 * newInstance() builds a repository from values the caller already holds.
 */
package com.evrinex.data.review.repository;

import com.evrinex.data.review.entity.mapper.ReportReviewCollectionDataMapper;
import com.evrinex.data.review.entity.mapper.WithholdReasonMapper;
import com.evrinex.data.review.repository.datasource.ReportReviewDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ReportReviewDataRepository_Factory implements Factory<ReportReviewDataRepository> {
  private final Provider<ReportReviewDataStoreFactory> dataStoreFactoryProvider;

  private final Provider<ReportReviewCollectionDataMapper> reportReviewCollectionDataMapperProvider;

  private final Provider<WithholdReasonMapper> withholdReasonMapperProvider;

  public ReportReviewDataRepository_Factory(
      Provider<ReportReviewDataStoreFactory> dataStoreFactoryProvider,
      Provider<ReportReviewCollectionDataMapper> reportReviewCollectionDataMapperProvider,
      Provider<WithholdReasonMapper> withholdReasonMapperProvider) {
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    this.reportReviewCollectionDataMapperProvider = reportReviewCollectionDataMapperProvider;
    this.withholdReasonMapperProvider = withholdReasonMapperProvider;
  }

  @Override
  public ReportReviewDataRepository get() {
    // Argument order must match the repository constructor: data store factory, collection mapper,
    // then withhold-reason mapper; each parameter has a distinct type, so a swapped order would
    // not compile.
    return new ReportReviewDataRepository(
        dataStoreFactoryProvider.get(),
        reportReviewCollectionDataMapperProvider.get(),
        withholdReasonMapperProvider.get());
  }

  public static ReportReviewDataRepository_Factory create(
      Provider<ReportReviewDataStoreFactory> dataStoreFactoryProvider,
      Provider<ReportReviewCollectionDataMapper> reportReviewCollectionDataMapperProvider,
      Provider<WithholdReasonMapper> withholdReasonMapperProvider) {
    return new ReportReviewDataRepository_Factory(
        dataStoreFactoryProvider,
        reportReviewCollectionDataMapperProvider,
        withholdReasonMapperProvider);
  }

  public static ReportReviewDataRepository newInstance(
      ReportReviewDataStoreFactory dataStoreFactory,
      ReportReviewCollectionDataMapper reportReviewCollectionDataMapper,
      WithholdReasonMapper withholdReasonMapper) {
    // Makes the same constructor call as get(), but without provider lookups, for callers that
    // already hold the dependencies.
    return new ReportReviewDataRepository(
        dataStoreFactory, reportReviewCollectionDataMapper, withholdReasonMapper);
  }
}
