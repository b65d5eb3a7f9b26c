package com.evrinex.data.profile.cache.my;

import com.evrinex.data.common.cache.DBManager;

import di.AdapterFactory;

/**
 * Supplies a new DBMyProfileReader on each get(), backed by whatever DBManager the provider
 * returns at that call.
 */
public final class DBMyProfileReader_Factory implements AdapterFactory<DBMyProfileReader> {
  private final AdapterFactory<DBManager> dbManagerProvider;

  public DBMyProfileReader_Factory(AdapterFactory<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBMyProfileReader_Factory create(AdapterFactory<DBManager> dbManagerProvider) {
    return new DBMyProfileReader_Factory(dbManagerProvider);
  }

  /**
   * Wraps an existing DBManager without consulting any provider.
   */
  public static DBMyProfileReader newInstance(DBManager dbManager) {
    return new DBMyProfileReader(dbManager);
  }

  @Override
  public DBMyProfileReader get() {
    return newInstance(dbManagerProvider.get());
  }
}
