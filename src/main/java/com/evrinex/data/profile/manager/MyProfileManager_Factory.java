/*
 * Supplies MyProfileManager objects to Dagger by combining three dependencies: a
 * DBMyProfileReader, a Serializer and a ProfileEntityDataMapper. get() reads the three providers
 * in that order and passes them to newInstance, which calls the manager's constructor with the
 * same argument order. The static create method builds the factory from the three providers.
 */
package com.evrinex.data.profile.manager;

import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.profile.cache.my.DBMyProfileReader;
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class MyProfileManager_Factory implements Factory<MyProfileManager> {
  private final Provider<DBMyProfileReader> userReaderProvider;

  private final Provider<Serializer> serializerProvider;

  /**
   * Provides the ProfileEntityDataMapper that is passed to the manager as its third constructor
   * argument.
   */
  private final Provider<ProfileEntityDataMapper> userEntityDataMapperProvider;

  public MyProfileManager_Factory(Provider<DBMyProfileReader> userReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ProfileEntityDataMapper> userEntityDataMapperProvider) {
    this.userReaderProvider = userReaderProvider;
    this.serializerProvider = serializerProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  public static MyProfileManager_Factory create(
      Provider<DBMyProfileReader> userReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ProfileEntityDataMapper> userEntityDataMapperProvider) {
    return new MyProfileManager_Factory(userReaderProvider, serializerProvider, userEntityDataMapperProvider);
  }

  public static MyProfileManager newInstance(DBMyProfileReader userReader, Serializer serializer,
      ProfileEntityDataMapper userEntityDataMapper) {
    return new MyProfileManager(userReader, serializer, userEntityDataMapper);
  }

  @Override
  public MyProfileManager get() {
    // Every call builds a new manager; a reader, serializer or mapper is shared between managers
    // only if its provider returns the same object each time.
    return newInstance(userReaderProvider.get(), serializerProvider.get(), userEntityDataMapperProvider.get());
  }
}
