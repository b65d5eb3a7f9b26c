package com.evrinex.data.common.cache;

import android.content.Context;

import ff.a_2;

/**
 * Creates a new DBManager on every get(), using whatever Context the provider returns at that
 * moment.
 */
public final class DBManager_Factory implements a_2 {
  private final a_2<Context> contextProvider;

  public DBManager_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBManager get() {
    return newInstance(contextProvider.get());
  }

  public static DBManager_Factory create(a_2<Context> contextProvider) {
    return new DBManager_Factory(contextProvider);
  }

  public static DBManager newInstance(Context context) {
    return new DBManager(context);
  }
}
