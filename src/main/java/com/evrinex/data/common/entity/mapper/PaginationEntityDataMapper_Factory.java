/*
 * Hands Dagger a new PaginationEntityDataMapper on each get(). The factory takes no dependencies
 * and holds no state, so create() returns the one instance kept in InstanceHolder.
 */
package com.evrinex.data.common.entity.mapper;

import dagger.internal.Factory;


public final class PaginationEntityDataMapper_Factory implements Factory {
  @Override
  public PaginationEntityDataMapper get() {
    return newInstance();
  }

  public static PaginationEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaginationEntityDataMapper newInstance() {
    return new PaginationEntityDataMapper();
  }

  private static final class InstanceHolder {
    private static final PaginationEntityDataMapper_Factory INSTANCE = new PaginationEntityDataMapper_Factory();
  }
}
