/*
 * Dagger factory for UserTaskEntityCollectionDataMapper, which combines the per-task
 * UserTaskEntityDataMapper with PaginationEntityDataMapper from the common package. The
 * constructor and create only store the providers. They are resolved inside get, which builds a
 * new collection mapper each time through newInstance.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskEntityCollectionDataMapper_Factory implements Factory {
  private final Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public UserTaskEntityCollectionDataMapper_Factory(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  public static UserTaskEntityCollectionDataMapper_Factory create(
      Provider<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new UserTaskEntityCollectionDataMapper_Factory(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold both mappers; the per-task mapper comes
   * first, as in the collection mapper's constructor.
   */
  public static UserTaskEntityCollectionDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new UserTaskEntityCollectionDataMapper(userTaskEntityDataMapper, paginationEntityDataMapper);
  }

  @Override
  public UserTaskEntityCollectionDataMapper get() {
    // The per-task mapper is requested before the pagination mapper, and each call returns a
    // distinct collection mapper.
    return newInstance(userTaskEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }
}
