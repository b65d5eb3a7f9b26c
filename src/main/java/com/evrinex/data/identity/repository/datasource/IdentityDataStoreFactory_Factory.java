/*
 * Creates IdentityDataStoreFactory objects from an IdentityApi and an IdentityCache. Both are held
 * as providers typed IdentityApi and IdentityCache, so this class never sees which concrete
 * objects those providers return.
 */
package com.evrinex.data.identity.repository.datasource;

import com.evrinex.data.identity.cache.IdentityCache;
import com.evrinex.data.identity.network.IdentityApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityDataStoreFactory_Factory implements Factory<IdentityDataStoreFactory> {
  private final Provider<IdentityApi> identityApiProvider;

  private final Provider<IdentityCache> identityCacheProvider;

  public IdentityDataStoreFactory_Factory(Provider<IdentityApi> identityApiProvider, Provider<IdentityCache> identityCacheProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityCacheProvider = identityCacheProvider;
  }

  public static IdentityDataStoreFactory_Factory create(Provider<IdentityApi> identityApiProvider, Provider<IdentityCache> identityCacheProvider) {
    return new IdentityDataStoreFactory_Factory(identityApiProvider, identityCacheProvider);
  }

  /**
   * Takes the API first and the cache second, matching the constructor.
   */
  public static IdentityDataStoreFactory newInstance(IdentityApi identityApi, IdentityCache identityCache) {
    return new IdentityDataStoreFactory(identityApi, identityCache);
  }

  @Override
  public IdentityDataStoreFactory get() {
    // Both dependencies are resolved on each call, so a fresh store factory is built every time.
    return newInstance(identityApiProvider.get(), identityCacheProvider.get());
  }
}
