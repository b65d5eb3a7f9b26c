/*
 * Supplies CombinedTaskEntityCollectionDataMapper instances to Dagger, each built from a
 * UserTaskEntityDataMapper and a PaginationEntityDataMapper. The two providers are stored at
 * construction. Every get asks both providers again and hands the results to newInstance, which
 * calls the mapper's constructor.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class CombinedTaskEntityCollectionDataMapper_Factory implements Factory {
  private final Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public CombinedTaskEntityCollectionDataMapper_Factory(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  /**
   * Unlike the dependency-free factories, create returns a new factory on each call, because each
   * factory captures its own providers.
   */
  public static CombinedTaskEntityCollectionDataMapper_Factory create(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new CombinedTaskEntityCollectionDataMapper_Factory(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  public static CombinedTaskEntityCollectionDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new CombinedTaskEntityCollectionDataMapper(userTaskEntityDataMapper, paginationEntityDataMapper);
  }

  @Override
  public CombinedTaskEntityCollectionDataMapper get() {
    // Arguments are evaluated left to right, so the user task mapper is obtained before the
    // pagination mapper. Whether either one is shared depends on its provider.
    return newInstance(userTaskEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }
}
