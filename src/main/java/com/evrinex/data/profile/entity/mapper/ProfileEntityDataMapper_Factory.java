/*
 * Supplies ProfileEntityDataMapper objects to Dagger. It reads a UserLevelEntityDataMapper from
 * its provider and calls the mapper's package-private constructor, which works because this
 * factory is in the same package.
 */
package com.evrinex.data.profile.entity.mapper;

import com.evrinex.data.level.entity.mapper.UserLevelEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class ProfileEntityDataMapper_Factory implements Factory<ProfileEntityDataMapper> {
  private final Provider<UserLevelEntityDataMapper> levelEntityDataMapperProvider;

  public ProfileEntityDataMapper_Factory(
      Provider<UserLevelEntityDataMapper> levelEntityDataMapperProvider) {
    this.levelEntityDataMapperProvider = levelEntityDataMapperProvider;
  }

  public static ProfileEntityDataMapper_Factory create(
      Provider<UserLevelEntityDataMapper> levelEntityDataMapperProvider) {
    return new ProfileEntityDataMapper_Factory(levelEntityDataMapperProvider);
  }

  public static ProfileEntityDataMapper newInstance(
      UserLevelEntityDataMapper levelEntityDataMapper) {
    return new ProfileEntityDataMapper(levelEntityDataMapper);
  }

  @Override
  public ProfileEntityDataMapper get() {
    // A new profile mapper is built on every call, and each one gets whatever level mapper the
    // provider returns at that time.
    return newInstance(levelEntityDataMapperProvider.get());
  }
}
