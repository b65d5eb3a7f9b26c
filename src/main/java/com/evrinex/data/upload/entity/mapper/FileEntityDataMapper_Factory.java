/*
 * Dagger factory for the mapper: create returns one shared factory kept in a lazily loaded holder
 * class, while get and newInstance build a new mapper on every call.
 */
package com.evrinex.data.upload.entity.mapper;

import dagger.internal.Factory;


public final class FileEntityDataMapper_Factory implements Factory {
  public static FileEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileEntityDataMapper newInstance() {
    return new FileEntityDataMapper();
  }

  @Override
  public FileEntityDataMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final FileEntityDataMapper_Factory INSTANCE = new FileEntityDataMapper_Factory();
  }
}
