/*
 * Supplies FileDataRepository instances for Dagger. The store factory and mapper come from the two
 * providers on each get() call. Static create() wraps the providers, and newInstance() builds a
 * repository directly from dependencies the caller already holds.
 */
package com.evrinex.data.upload.repository;

import com.evrinex.data.upload.entity.mapper.FileEntityDataMapper;
import com.evrinex.data.upload.repository.datasource.FileDataStoreFactory;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class FileDataRepository_Factory implements Factory<FileDataRepository> {
  private final Provider<FileDataStoreFactory> fileDataStoreFactoryProvider;

  private final Provider<FileEntityDataMapper> fileEntityDataMapperProvider;

  public FileDataRepository_Factory(
      Provider<FileDataStoreFactory> fileDataStoreFactoryProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider) {
    this.fileDataStoreFactoryProvider = fileDataStoreFactoryProvider;
    this.fileEntityDataMapperProvider = fileEntityDataMapperProvider;
  }

  @Override
  public FileDataRepository get() {
    // Each call asks both providers again and builds a new repository; nothing is cached here, so
    // any reuse depends on what the providers return.
    return newInstance(fileDataStoreFactoryProvider.get(), fileEntityDataMapperProvider.get());
  }

  public static FileDataRepository_Factory create(
      Provider<FileDataStoreFactory> fileDataStoreFactoryProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider) {
    return new FileDataRepository_Factory(fileDataStoreFactoryProvider, fileEntityDataMapperProvider);
  }

  /**
   * Public entry point to the package-private FileDataRepository constructor, so code outside this
   * package can still build a repository.
   */
  public static FileDataRepository newInstance(FileDataStoreFactory fileDataStoreFactory,
      FileEntityDataMapper fileEntityDataMapper) {
    return new FileDataRepository(fileDataStoreFactory, fileEntityDataMapper);
  }
}
