package com.evrinex.data.identity.repository;

import com.evrinex.data.identity.entity.mapper.BindIdentityBodyDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityCollectionDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper;
import com.evrinex.data.identity.repository.datasource.IdentityDataStoreFactory;

import ff.a_2;

/**
 * Builds IdentityDataRepository from a data store factory and three mappers. Only their sources
 * are held here, never the built objects.
 */
public final class IdentityDataRepository_Factory implements a_2<IdentityDataRepository> {
  private final a_2<IdentityDataStoreFactory> identityDataStoreFactoryProvider;

  private final a_2<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider;

  private final a_2<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider;

  private final a_2<IdentityEntityDataMapper> identityEntityDataMapperProvider;

  public IdentityDataRepository_Factory(a_2<IdentityDataStoreFactory> identityDataStoreFactoryProvider, a_2<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider, a_2<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider, a_2<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    this.identityDataStoreFactoryProvider = identityDataStoreFactoryProvider;
    this.identityEntityCollectionDataMapperProvider = identityEntityCollectionDataMapperProvider;
    this.bindIdentityBodyDataMapperProvider = bindIdentityBodyDataMapperProvider;
    this.identityEntityDataMapperProvider = identityEntityDataMapperProvider;
  }

  public static IdentityDataRepository_Factory create(a_2<IdentityDataStoreFactory> identityDataStoreFactoryProvider, a_2<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider, a_2<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider, a_2<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    return new IdentityDataRepository_Factory(identityDataStoreFactoryProvider, identityEntityCollectionDataMapperProvider, bindIdentityBodyDataMapperProvider, identityEntityDataMapperProvider);
  }

  /**
   * Order must match the IdentityDataRepository constructor: store factory, collection mapper,
   * bind-body mapper, then single-item mapper. The types differ, so a reordering fails to compile
   * instead of mixing them up.
   */
  public static IdentityDataRepository newInstance(IdentityDataStoreFactory identityDataStoreFactory, IdentityEntityCollectionDataMapper identityEntityCollectionDataMapper, BindIdentityBodyDataMapper bindIdentityBodyDataMapper, IdentityEntityDataMapper identityEntityDataMapper) {
    return new IdentityDataRepository(identityDataStoreFactory, identityEntityCollectionDataMapper, bindIdentityBodyDataMapper, identityEntityDataMapper);
  }

  @Override
  public IdentityDataRepository get() {
    // The sources are read left to right on each call, and each call returns a new repository.
    return newInstance(identityDataStoreFactoryProvider.get(), identityEntityCollectionDataMapperProvider.get(), bindIdentityBodyDataMapperProvider.get(), identityEntityDataMapperProvider.get());
  }
}
