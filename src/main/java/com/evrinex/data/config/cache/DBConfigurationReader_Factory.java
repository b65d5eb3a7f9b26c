/*
 * Creates DBConfigurationReader objects, each wrapping a DBManager obtained from the provider when
 * get() is called. Whether readers share one DBManager depends only on that provider. This factory
 * asks it once per get() and stores nothing besides the provider.
 */
package com.evrinex.data.config.cache;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBConfigurationReader_Factory implements Factory {
  private final Provider<DBManager> dbManagerProvider;

  public DBConfigurationReader_Factory(Provider<DBManager> dbManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public DBConfigurationReader get() {
    return newInstance(dbManagerProvider.get());
  }

  public static DBConfigurationReader_Factory create(Provider<DBManager> dbManagerProvider) {
    return new DBConfigurationReader_Factory(dbManagerProvider);
  }

  public static DBConfigurationReader newInstance(DBManager dbManager) {
    return new DBConfigurationReader(dbManager);
  }
}
