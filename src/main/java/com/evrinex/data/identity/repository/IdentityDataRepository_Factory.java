/*
 * Assembles IdentityDataRepository from a data store factory and three mappers. The factory stores
 * four providers: the IdentityDataStoreFactory plus the collection, bind-body and single-entity
 * mappers. Each get resolves all four and hands them to newInstance, which calls the repository
 * constructor. Every call thus yields a new repository, while sharing of its parts is left to the
 * providers.
 */
package com.evrinex.data.identity.repository;

import com.evrinex.data.identity.entity.mapper.BindIdentityBodyDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityCollectionDataMapper;
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper;
import com.evrinex.data.identity.repository.datasource.IdentityDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityDataRepository_Factory implements Factory<IdentityDataRepository> {
  /**
   * Source of the IdentityDataStoreFactory, which the repository receives as its first constructor
   * argument.
   */
  private final Provider<IdentityDataStoreFactory> identityDataStoreFactoryProvider;

  /**
   * The collection, bind-body and entity mapper providers follow in the same order the constructor
   * expects.
   */
  private final Provider<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider;

  private final Provider<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider;

  private final Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider;

  public IdentityDataRepository_Factory(Provider<IdentityDataStoreFactory> identityDataStoreFactoryProvider, Provider<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider, Provider<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider, Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    this.identityDataStoreFactoryProvider = identityDataStoreFactoryProvider;
    this.identityEntityCollectionDataMapperProvider = identityEntityCollectionDataMapperProvider;
    this.bindIdentityBodyDataMapperProvider = bindIdentityBodyDataMapperProvider;
    this.identityEntityDataMapperProvider = identityEntityDataMapperProvider;
  }

  public static IdentityDataRepository_Factory create(Provider<IdentityDataStoreFactory> identityDataStoreFactoryProvider, Provider<IdentityEntityCollectionDataMapper> identityEntityCollectionDataMapperProvider, Provider<BindIdentityBodyDataMapper> bindIdentityBodyDataMapperProvider, Provider<IdentityEntityDataMapper> identityEntityDataMapperProvider) {
    return new IdentityDataRepository_Factory(identityDataStoreFactoryProvider, identityEntityCollectionDataMapperProvider, bindIdentityBodyDataMapperProvider, identityEntityDataMapperProvider);
  }

  /**
   * Argument order is fixed: store factory, collection mapper, bind-body mapper, entity mapper.
   * Each parameter has a distinct type, so passing two of them in swapped positions fails to
   * compile.
   */
  public static IdentityDataRepository newInstance(IdentityDataStoreFactory identityDataStoreFactory, IdentityEntityCollectionDataMapper identityEntityCollectionDataMapper, BindIdentityBodyDataMapper bindIdentityBodyDataMapper, IdentityEntityDataMapper identityEntityDataMapper) {
    return new IdentityDataRepository(identityDataStoreFactory, identityEntityCollectionDataMapper, bindIdentityBodyDataMapper, identityEntityDataMapper);
  }

  @Override
  public IdentityDataRepository get() {
    // All four providers are resolved on every call, in constructor order, before the repository
    // is built.
    return newInstance(identityDataStoreFactoryProvider.get(), identityEntityCollectionDataMapperProvider.get(), bindIdentityBodyDataMapperProvider.get(), identityEntityDataMapperProvider.get());
  }
}
