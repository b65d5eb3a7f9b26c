/*
 * Supplies DBMyProfileReader objects to Dagger by wrapping a single DBManager provider and passing
 * its value to the reader's constructor.
 */
package com.evrinex.data.profile.cache.my;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBMyProfileReader_Factory implements Factory<DBMyProfileReader> {
  private final Provider<DBManager> dbManagerProvider;

  public DBMyProfileReader_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBMyProfileReader_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DBMyProfileReader_Factory(dbManagerProvider);
  }

  public static DBMyProfileReader newInstance(DBManager dbManager) {
    return new DBMyProfileReader(dbManager);
  }

  @Override
  public DBMyProfileReader get() {
    // Each call builds a new reader from the DBManager the provider currently returns.
    return newInstance(dbManagerProvider.get());
  }
}
