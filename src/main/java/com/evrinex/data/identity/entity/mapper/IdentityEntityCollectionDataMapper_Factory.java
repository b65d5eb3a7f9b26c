/*
 * Builds IdentityEntityCollectionDataMapper objects by combining an IdentityEntityDataMapper with
 * a PaginationEntityDataMapper. Both providers are stored at construction. get resolves them and
 * passes the results to newInstance, which calls the constructor, so each call makes a new
 * collection mapper. The providers alone decide whether the two inner mappers are new or reused.
 */
package com.evrinex.data.identity.entity.mapper;

import com.evrinex.data.common.entity.mapper.PaginationEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityEntityCollectionDataMapper_Factory implements Factory<IdentityEntityCollectionDataMapper> {
  private final Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider;

  private final Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider;

  public IdentityEntityCollectionDataMapper_Factory(Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider, Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    this.identityEntityDataMapperProvider = identityEntityDataMapperProvider;
    this.paginationEntityDataMapperProvider = paginationEntityDataMapperProvider;
  }

  public static IdentityEntityCollectionDataMapper_Factory create(Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider, Provider<PaginationEntityDataMapper> paginationEntityDataMapperProvider) {
    return new IdentityEntityCollectionDataMapper_Factory(identityEntityDataMapperProvider, paginationEntityDataMapperProvider);
  }

  /**
   * The identity mapper must come first and the pagination mapper second, matching the
   * constructor.
   */
  public static IdentityEntityCollectionDataMapper newInstance(IdentityEntityDataMapper identityEntityDataMapper, PaginationEntityDataMapper paginationEntityDataMapper) {
    return new IdentityEntityCollectionDataMapper(identityEntityDataMapper, paginationEntityDataMapper);
  }

  @Override
  public IdentityEntityCollectionDataMapper get() {
    // Each dependency is requested from its provider on every call, never cached in this factory.
    return newInstance(identityEntityDataMapperProvider.get(), paginationEntityDataMapperProvider.get());
  }
}
