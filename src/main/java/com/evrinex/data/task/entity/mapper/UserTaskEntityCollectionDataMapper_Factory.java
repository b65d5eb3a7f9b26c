package com.evrinex.data.task.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;

import inject.AdapterFactory;

/**
 * Supplies UserTaskEntityCollectionDataMapper, pairing the single user task mapper with the
 * pagination mapper.
 */
public final class UserTaskEntityCollectionDataMapper_Factory implements AdapterFactory {
  private final AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider;

  private final AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public UserTaskEntityCollectionDataMapper_Factory(
      AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.userTaskEntityDataMapperProvider = userTaskEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  public static UserTaskEntityCollectionDataMapper_Factory create(
      AdapterFactory<UserTaskEntityDataMapper> userTaskEntityDataMapperProvider,
      AdapterFactory<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new UserTaskEntityCollectionDataMapper_Factory(userTaskEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  public static UserTaskEntityCollectionDataMapper newInstance(
      UserTaskEntityDataMapper userTaskEntityDataMapper,
      PaginationEntityDataMapper paginationEntityDataMapper) {
    return new UserTaskEntityCollectionDataMapper(userTaskEntityDataMapper, paginationEntityDataMapper);
  }

  @Override
  public UserTaskEntityCollectionDataMapper get() {
    // Both providers are resolved per call. The element mapper and pagination mapper come from
    // separate providers, so nothing here ties them to one another.
    return newInstance(userTaskEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }
}
