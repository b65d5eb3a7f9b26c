/*
 * Supplies DBUserTaskReader instances to Dagger, building each one from a DBManager taken from the
 * provider at call time. The reader's constructor is package-private, and this factory can call it
 * because it sits in the same package; create() wraps the provider, and newInstance() builds a
 * reader directly from a manager.
 */
package com.evrinex.data.task.cache;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBUserTaskReader_Factory implements Factory<DBUserTaskReader> {
  private final Provider<DBManager> dbManagerProvider;

  public DBUserTaskReader_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DBUserTaskReader get() {
    return new DBUserTaskReader(dbManagerProvider.get());
  }

  public static DBUserTaskReader_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DBUserTaskReader_Factory(dbManagerProvider);
  }

  public static DBUserTaskReader newInstance(DBManager dbManager) {
    return new DBUserTaskReader(dbManager);
  }
}
