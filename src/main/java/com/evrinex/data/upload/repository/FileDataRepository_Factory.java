package com.evrinex.data.upload.repository;

import com.evrinex.data.upload.entity.mapper.FileEntityDataMapper;
import com.evrinex.data.upload.repository.datasource.FileDataStoreFactory;

import ff.a_2;

/**
 * Builds a FileDataRepository from two providers, reading both of them on each get() call, so this
 * factory itself caches nothing.
 */
public final class FileDataRepository_Factory implements a_2<FileDataRepository> {
  private final a_2<FileDataStoreFactory> fileDataStoreFactoryProvider;

  private final a_2<FileEntityDataMapper> fileEntityDataMapperProvider;

  public FileDataRepository_Factory(
      a_2<FileDataStoreFactory> fileDataStoreFactoryProvider,
      a_2<FileEntityDataMapper> fileEntityDataMapperProvider) {
    this.fileDataStoreFactoryProvider = fileDataStoreFactoryProvider;
    this.fileEntityDataMapperProvider = fileEntityDataMapperProvider;
  }

  @Override
  public FileDataRepository get() {
    // Each call reads both providers again and returns a new repository.
    return newInstance(fileDataStoreFactoryProvider.get(), fileEntityDataMapperProvider.get());
  }

  public static FileDataRepository_Factory create(
      a_2<FileDataStoreFactory> fileDataStoreFactoryProvider,
      a_2<FileEntityDataMapper> fileEntityDataMapperProvider) {
    return new FileDataRepository_Factory(fileDataStoreFactoryProvider, fileEntityDataMapperProvider);
  }

  /**
   * The repository constructor is package-private, so code outside this package has to construct
   * through this method.
   */
  public static FileDataRepository newInstance(FileDataStoreFactory fileDataStoreFactory,
      FileEntityDataMapper fileEntityDataMapper) {
    return new FileDataRepository(fileDataStoreFactory, fileEntityDataMapper);
  }
}
