/*
 * Builds a core page of reviews by copying the envelope fields and running each entity through
 * ReportReviewEntityDataMapper; the single-result overload is a plain delegate to the same mapper.
 */
package com.evrinex.data.review.entity.mapper;

import com.evrinex.core.common.model.BaseHydraCollection;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.data.common.entity.HydraEntityCollection;
import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import com.evrinex.data.review.entity.ReportReviewEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a page of results under review, and a single result (the approve and reject answers).
 */
public class ReportReviewCollectionDataMapper {

  private final ReportReviewEntityDataMapper reportReviewEntityDataMapper;
  private final PaginationEntityDataMapper paginationEntityDataMapper;

  ReportReviewCollectionDataMapper(ReportReviewEntityDataMapper reportReviewEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    this.reportReviewEntityDataMapper = reportReviewEntityDataMapper;
    this.paginationEntityDataMapper = paginationEntityDataMapper;
  }

  public BaseHydraCollection<ReportReview> transform(HydraEntityCollection<ReportReviewEntity> collection) {
    BaseHydraCollection<ReportReview> page = new BaseHydraCollection<>();
    page.setHydraId(collection.getHydraId());
    page.setHydraType(collection.getHydraType());
    page.setId(collection.getId());
    List<ReportReview> items = new ArrayList<>();
    // The entity list must not be null, since the loop reads it directly; unlike the task program
    // mapper there is no empty-list fallback.
    for (ReportReviewEntity entity : collection.getHydraCollection()) {
      ReportReview review = reportReviewEntityDataMapper.transform(entity);
      // The entity mapper returns null only for a null entry, so those entries are skipped: 3
      // entries with one null give 2 items.
      if (review != null) {
        items.add(review);
      }
    }
    page.setHydraCollection(items);
    page.setPagination(paginationEntityDataMapper.transform(collection.getPagination()));
    // Copied as sent, not recounted, so it can exceed the number of items kept.
    page.setTotalItemsCount(collection.getTotalItemsCount());
    return page;
  }

  public ReportReview transform(ReportReviewEntity entity) {
    return reportReviewEntityDataMapper.transform(entity);
  }
}
