package com.evrinex.data.upload.repository.datasource;

import com.evrinex.data.upload.network.FileApi;

import ff.a_2;

public final class FileDataStoreFactory_Factory implements a_2<FileDataStoreFactory> {
  private final a_2<FileApi> fileApiProvider;

  public FileDataStoreFactory_Factory(a_2<FileApi> fileApiProvider) {
    this.fileApiProvider = fileApiProvider;
  }

  @Override
  public FileDataStoreFactory get() {
    // The api provider is read on every get(), and each call returns a new FileDataStoreFactory
    // holding that api.
    return newInstance(fileApiProvider.get());
  }

  public static FileDataStoreFactory_Factory create(a_2<FileApi> fileApiProvider) {
    return new FileDataStoreFactory_Factory(fileApiProvider);
  }

  public static FileDataStoreFactory newInstance(FileApi fileApi) {
    return new FileDataStoreFactory(fileApi);
  }
}
