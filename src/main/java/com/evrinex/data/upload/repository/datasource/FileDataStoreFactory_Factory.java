/*
 * Supplies FileDataStoreFactory instances for Dagger, building each one from a FileApi taken from
 * the provider.
 */
package com.evrinex.data.upload.repository.datasource;

import com.evrinex.data.upload.network.FileApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class FileDataStoreFactory_Factory implements Factory<FileDataStoreFactory> {
  private final Provider<FileApi> fileApiProvider;

  public FileDataStoreFactory_Factory(Provider<FileApi> fileApiProvider) {
    this.fileApiProvider = fileApiProvider;
  }

  @Override
  public FileDataStoreFactory get() {
    // The provider is queried on every get(), so each call yields a new factory instance.
    return newInstance(fileApiProvider.get());
  }

  public static FileDataStoreFactory_Factory create(Provider<FileApi> fileApiProvider) {
    return new FileDataStoreFactory_Factory(fileApiProvider);
  }

  public static FileDataStoreFactory newInstance(FileApi fileApi) {
    return new FileDataStoreFactory(fileApi);
  }
}
