package com.evrinex.data.config.cache;

import com.evrinex.data.common.cache.DBManager;

import ff.a_2;

/**
 * Each get() wraps whichever DBManager the provider yields. Whether readers share one database
 * manager depends entirely on that provider.
 */
public final class DBConfigurationReader_Factory implements a_2 {
  private final a_2<DBManager> dbManagerProvider;

  public DBConfigurationReader_Factory(a_2<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DBConfigurationReader get() {
    return newInstance(dbManagerProvider.get());
  }

  public static DBConfigurationReader_Factory create(a_2<DBManager> dbManagerProvider) {
    return new DBConfigurationReader_Factory(dbManagerProvider);
  }

  public static DBConfigurationReader newInstance(DBManager dbManager) {
    return new DBConfigurationReader(dbManager);
  }
}
