/*
 * Creates IdentityEntityDataMapper objects, each wrapping an IdentityDataEntityDataMapper that is
 * obtained from the stored provider when get runs. newInstance lets a caller supply that inner
 * mapper directly instead.
 */
package com.evrinex.data.identity.entity.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityEntityDataMapper_Factory implements Factory<IdentityEntityDataMapper> {
  private final Provider<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider;

  public IdentityEntityDataMapper_Factory(Provider<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider) {
    this.identityDataEntityDataMapperProvider = identityDataEntityDataMapperProvider;
  }

  public static IdentityEntityDataMapper_Factory create(Provider<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider) {
    return new IdentityEntityDataMapper_Factory(identityDataEntityDataMapperProvider);
  }

  public static IdentityEntityDataMapper newInstance(IdentityDataEntityDataMapper identityDataEntityDataMapper) {
    return new IdentityEntityDataMapper(identityDataEntityDataMapper);
  }

  @Override
  public IdentityEntityDataMapper get() {
    // A new outer mapper is built on each call, while reuse of the inner mapper is left to the
    // provider.
    return newInstance(identityDataEntityDataMapperProvider.get());
  }
}
