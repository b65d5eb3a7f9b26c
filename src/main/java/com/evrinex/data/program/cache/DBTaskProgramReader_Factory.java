/*
 * Supplies DBTaskProgramReader objects to Dagger by reading a DBManager from one provider and
 * passing it to the reader's constructor.
 */
package com.evrinex.data.program.cache;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBTaskProgramReader_Factory implements Factory<DBTaskProgramReader> {
  private final Provider<DBManager> dbManagerProvider;

  public DBTaskProgramReader_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBTaskProgramReader_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DBTaskProgramReader_Factory(dbManagerProvider);
  }

  public static DBTaskProgramReader newInstance(DBManager dbManager) {
    return new DBTaskProgramReader(dbManager);
  }

  @Override
  public DBTaskProgramReader get() {
    // Nothing is cached here, so each call creates a new reader from the provider's current
    // DBManager.
    return newInstance(dbManagerProvider.get());
  }
}
