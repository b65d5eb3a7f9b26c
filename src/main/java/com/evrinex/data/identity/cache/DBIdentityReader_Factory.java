/*
 * Builds DBIdentityReader objects for dependency injection: get asks the stored provider for a
 * DBManager and passes it to newInstance, so each call constructs a new reader.
 */
package com.evrinex.data.identity.cache;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBIdentityReader_Factory implements Factory<DBIdentityReader> {
  private final Provider<DBManager> dbManagerProvider;

  public DBIdentityReader_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  public static DBIdentityReader_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DBIdentityReader_Factory(dbManagerProvider);
  }

  public static DBIdentityReader newInstance(DBManager dbManager) {
    return new DBIdentityReader(dbManager);
  }

  @Override
  public DBIdentityReader get() {
    // The DBManager is fetched on each call, not when the factory is built.
    return newInstance(dbManagerProvider.get());
  }
}
