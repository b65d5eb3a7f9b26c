package com.evrinex.data.identity.cache;

import com.evrinex.data.common.cache.DBManager;

import ff.a_2;

public final class DBIdentityReader_Factory implements a_2<DBIdentityReader> {
  private final a_2<DBManager> dbManagerProvider;

  public DBIdentityReader_Factory(a_2<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBIdentityReader_Factory create(a_2<DBManager> dbManagerProvider) {
    return new DBIdentityReader_Factory(dbManagerProvider);
  }

  public static DBIdentityReader newInstance(DBManager dbManager) {
    return new DBIdentityReader(dbManager);
  }

  @Override
  public DBIdentityReader get() {
    // Reads the DBManager source again on every call, so each get() returns a new
    // DBIdentityReader.
    return newInstance(dbManagerProvider.get());
  }
}
