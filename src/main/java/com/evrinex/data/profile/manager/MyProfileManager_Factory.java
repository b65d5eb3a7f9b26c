package com.evrinex.data.profile.manager;

import com.evrinex.data.common.serializer.Serializer;
import com.evrinex.data.profile.cache.my.DBMyProfileReader;
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;

import di.AdapterFactory;

/**
 * Supplies a new MyProfileManager on each get(), assembled from a profile reader, a serializer and
 * a profile mapper.
 */
public final class MyProfileManager_Factory implements AdapterFactory<MyProfileManager> {
  private final AdapterFactory<DBMyProfileReader> userReaderProvider;

  private final AdapterFactory<Serializer> serializerProvider;

  private final AdapterFactory<ProfileEntityDataMapper> userEntityDataMapperProvider;

  /**
   * Despite the user prefix in the names, these providers yield a DBMyProfileReader and a
   * ProfileEntityDataMapper; the types decide what is injected.
   */
  public MyProfileManager_Factory(AdapterFactory<DBMyProfileReader> userReaderProvider,
      AdapterFactory<Serializer> serializerProvider,
      AdapterFactory<ProfileEntityDataMapper> userEntityDataMapperProvider) {
    this.userReaderProvider = userReaderProvider;
    this.serializerProvider = serializerProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  public static MyProfileManager_Factory create(
      AdapterFactory<DBMyProfileReader> userReaderProvider,
      AdapterFactory<Serializer> serializerProvider,
      AdapterFactory<ProfileEntityDataMapper> userEntityDataMapperProvider) {
    return new MyProfileManager_Factory(userReaderProvider, serializerProvider, userEntityDataMapperProvider);
  }

  public static MyProfileManager newInstance(DBMyProfileReader userReader, Serializer serializer,
      ProfileEntityDataMapper userEntityDataMapper) {
    return new MyProfileManager(userReader, serializer, userEntityDataMapper);
  }

  @Override
  public MyProfileManager get() {
    // Providers are queried in order: reader, serializer, mapper.
    return newInstance(userReaderProvider.get(), serializerProvider.get(), userEntityDataMapperProvider.get());
  }
}
