/*
 * Supplies DBManager objects for Dagger: get() reads the Context from the stored provider at call
 * time and passes it to newInstance(), which builds a new DBManager on every call, so this factory
 * keeps no instance.
 */
package com.evrinex.data.common.cache;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBManager_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public DBManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBManager get() {
    return newInstance(contextProvider.get());
  }

  public static DBManager_Factory create(Provider<Context> contextProvider) {
    return new DBManager_Factory(contextProvider);
  }

  public static DBManager newInstance(Context context) {
    return new DBManager(context);
  }
}
