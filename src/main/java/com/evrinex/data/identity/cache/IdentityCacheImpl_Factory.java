package com.evrinex.data.identity.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;

import ff.a_2;

public final class IdentityCacheImpl_Factory implements a_2<IdentityCacheImpl> {
  private final a_2<DBManager> dbManagerProvider;

  private final a_2<DBIdentityReader> identityReaderProvider;

  private final a_2<Serializer> serializerProvider;

  private final a_2<ThreadExecutor> executorProvider;

  public IdentityCacheImpl_Factory(a_2<DBManager> dbManagerProvider, a_2<DBIdentityReader> identityReaderProvider, a_2<Serializer> serializerProvider, a_2<ThreadExecutor> executorProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.identityReaderProvider = identityReaderProvider;
    this.serializerProvider = serializerProvider;
    this.executorProvider = executorProvider;
  }

  public static IdentityCacheImpl_Factory create(a_2<DBManager> dbManagerProvider, a_2<DBIdentityReader> identityReaderProvider, a_2<Serializer> serializerProvider, a_2<ThreadExecutor> executorProvider) {
    return new IdentityCacheImpl_Factory(dbManagerProvider, identityReaderProvider, serializerProvider, executorProvider);
  }

  /**
   * Arguments follow the IdentityCacheImpl constructor order. The four types all differ, so a
   * reordering fails to compile instead of passing the wrong dependency.
   */
  public static IdentityCacheImpl newInstance(DBManager dbManager, DBIdentityReader identityReader, Serializer serializer, ThreadExecutor executor) {
    return new IdentityCacheImpl(dbManager, identityReader, serializer, executor);
  }

  @Override
  public IdentityCacheImpl get() {
    // The sources are read in field order on each call, and each call builds a new
    // IdentityCacheImpl. No instance is kept between calls.
    return newInstance(dbManagerProvider.get(), identityReaderProvider.get(), serializerProvider.get(), executorProvider.get());
  }
}
