package com.evrinex.data.task.cache;

import com.evrinex.data.common.cache.DBManager;

import inject.AdapterFactory;

/**
 * Each get() creates a new DBUserTaskReader around the DBManager the provider returns. newInstance
 * does the same without a provider.
 */
public final class DBUserTaskReader_Factory implements AdapterFactory<DBUserTaskReader> {
  private final AdapterFactory<DBManager> dbManagerProvider;

  public DBUserTaskReader_Factory(AdapterFactory<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DBUserTaskReader get() {
    return new DBUserTaskReader(dbManagerProvider.get());
  }

  public static DBUserTaskReader_Factory create(AdapterFactory<DBManager> dbManagerProvider) {
    return new DBUserTaskReader_Factory(dbManagerProvider);
  }

  public static DBUserTaskReader newInstance(DBManager dbManager) {
    return new DBUserTaskReader(dbManager);
  }
}
