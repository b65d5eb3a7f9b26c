package com.evrinex.data.identity.repository.datasource;

import com.evrinex.data.identity.cache.IdentityCache;
import com.evrinex.data.identity.network.IdentityApi;

import ff.a_2;

public final class IdentityDataStoreFactory_Factory implements a_2<IdentityDataStoreFactory> {
  private final a_2<IdentityApi> identityApiProvider;

  private final a_2<IdentityCache> identityCacheProvider;

  public IdentityDataStoreFactory_Factory(a_2<IdentityApi> identityApiProvider, a_2<IdentityCache> identityCacheProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityCacheProvider = identityCacheProvider;
  }

  public static IdentityDataStoreFactory_Factory create(a_2<IdentityApi> identityApiProvider, a_2<IdentityCache> identityCacheProvider) {
    return new IdentityDataStoreFactory_Factory(identityApiProvider, identityCacheProvider);
  }

  public static IdentityDataStoreFactory newInstance(IdentityApi identityApi, IdentityCache identityCache) {
    return new IdentityDataStoreFactory(identityApi, identityCache);
  }

  @Override
  public IdentityDataStoreFactory get() {
    // Both sources are read on every call, API first and cache second, matching the
    // IdentityDataStoreFactory constructor. A new store factory is returned each time.
    return newInstance(identityApiProvider.get(), identityCacheProvider.get());
  }
}
