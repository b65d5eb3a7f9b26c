package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;

import ff.a_2;

/**
 * Stores its two sources rather than mappers, so each get() fetches fresh values from them and
 * builds a new mapper.
 */
public final class CombinedTaskEntityCollectionDataMapper_Factory implements a_2 {
  private final a_2<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final a_2<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public CombinedTaskEntityCollectionDataMapper_Factory(
      a_2<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      a_2<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  public static CombinedTaskEntityCollectionDataMapper_Factory create(
      a_2<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      a_2<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new CombinedTaskEntityCollectionDataMapper_Factory(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  /**
   * The argument order must match the CombinedTaskEntityCollectionDataMapper constructor: user
   * task mapper first, then pagination mapper.
   */
  public static CombinedTaskEntityCollectionDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new CombinedTaskEntityCollectionDataMapper(userTaskEntityDataMapper, paginationEntityDataMapper);
  }

  @Override
  public CombinedTaskEntityCollectionDataMapper get() {
    // The sources are read in declaration order on each call.
    return newInstance(userTaskEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }
}
