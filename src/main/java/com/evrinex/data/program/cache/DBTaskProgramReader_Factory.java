package com.evrinex.data.program.cache;

import com.evrinex.data.common.cache.DBManager;

import di.AdapterFactory;

/**
 * Supplies a new DBTaskProgramReader on each get(), backed by whatever DBManager the provider
 * returns at that call.
 */
public final class DBTaskProgramReader_Factory implements AdapterFactory<DBTaskProgramReader> {
  private final AdapterFactory<DBManager> dbManagerProvider;

  public DBTaskProgramReader_Factory(AdapterFactory<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBTaskProgramReader_Factory create(AdapterFactory<DBManager> dbManagerProvider) {
    return new DBTaskProgramReader_Factory(dbManagerProvider);
  }

  /**
   * Wraps an existing DBManager without consulting any provider.
   */
  public static DBTaskProgramReader newInstance(DBManager dbManager) {
    return new DBTaskProgramReader(dbManager);
  }

  @Override
  public DBTaskProgramReader get() {
    return newInstance(dbManagerProvider.get());
  }
}
