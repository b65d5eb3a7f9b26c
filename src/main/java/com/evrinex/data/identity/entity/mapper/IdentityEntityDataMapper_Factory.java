package com.evrinex.data.identity.entity.mapper;

import ff.a_2;

public final class IdentityEntityDataMapper_Factory implements a_2<IdentityEntityDataMapper> {
  private final a_2<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider;

  public IdentityEntityDataMapper_Factory(a_2<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider) {
    this.identityDataEntityDataMapperProvider = identityDataEntityDataMapperProvider;
  }

  public static IdentityEntityDataMapper_Factory create(a_2<IdentityDataEntityDataMapper> identityDataEntityDataMapperProvider) {
    return new IdentityEntityDataMapper_Factory(identityDataEntityDataMapperProvider);
  }

  public static IdentityEntityDataMapper newInstance(IdentityDataEntityDataMapper identityDataEntityDataMapper) {
    return new IdentityEntityDataMapper(identityDataEntityDataMapper);
  }

  @Override
  public IdentityEntityDataMapper get() {
    // Each call builds a new IdentityEntityDataMapper around the IdentityDataEntityDataMapper the
    // source gives at that moment. Nothing is cached here.
    return newInstance(identityDataEntityDataMapperProvider.get());
  }
}
