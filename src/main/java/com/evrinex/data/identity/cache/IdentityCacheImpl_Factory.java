/*
 * Assembles IdentityCacheImpl objects from four dependencies for injection. The constructor only
 * stores the four providers. get resolves each of them and passes the results to newInstance,
 * which calls the IdentityCacheImpl constructor. Every get call therefore builds a new cache
 * object, while the providers decide whether the dependencies themselves are shared.
 */
package com.evrinex.data.identity.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class IdentityCacheImpl_Factory implements Factory<IdentityCacheImpl> {
  private final Provider<DBManager> dbManagerProvider;

  private final Provider<DBIdentityReader> identityReaderProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  public IdentityCacheImpl_Factory(Provider<DBManager> dbManagerProvider, Provider<DBIdentityReader> identityReaderProvider, Provider<Serializer> serializerProvider, Provider<ThreadExecutor> executorProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.identityReaderProvider = identityReaderProvider;
    this.serializerProvider = serializerProvider;
    this.executorProvider = executorProvider;
  }

  public static IdentityCacheImpl_Factory create(Provider<DBManager> dbManagerProvider, Provider<DBIdentityReader> identityReaderProvider, Provider<Serializer> serializerProvider, Provider<ThreadExecutor> executorProvider) {
    return new IdentityCacheImpl_Factory(dbManagerProvider, identityReaderProvider, serializerProvider, executorProvider);
  }

  /**
   * Arguments reach the constructor in this fixed order: DBManager, DBIdentityReader, Serializer,
   * ThreadExecutor. It can be called directly to build a cache without any providers.
   */
  public static IdentityCacheImpl newInstance(DBManager dbManager, DBIdentityReader identityReader, Serializer serializer, ThreadExecutor executor) {
    return new IdentityCacheImpl(dbManager, identityReader, serializer, executor);
  }

  @Override
  public IdentityCacheImpl get() {
    // Providers are resolved left to right, in the same order as the constructor parameters.
    return newInstance(dbManagerProvider.get(), identityReaderProvider.get(), serializerProvider.get(), executorProvider.get());
  }
}
