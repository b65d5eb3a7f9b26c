/*
 * Builds NotificationCacheImpl objects for dependency injection from four providers: a DBManager,
 * a DBNotificationReader, a Serializer and a ThreadExecutor. create wraps the providers in a
 * factory. get() resolves all four and passes them to newInstance, which callers can also use
 * directly with ready objects. The factory keeps no built cache, so every get() constructs a new
 * one.
 */
package com.evrinex.data.preferences.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationCacheImpl_Factory implements Factory {
    private final Provider<DBManager> dbManagerProvider;
    private final Provider<DBNotificationReader> notificationReaderProvider;
    private final Provider<Serializer> serializerProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;

    public NotificationCacheImpl_Factory(Provider<DBManager> dbManagerProvider, Provider<DBNotificationReader> notificationReaderProvider, Provider<Serializer> serializerProvider, Provider<ThreadExecutor> threadExecutorProvider) {
        this.dbManagerProvider = dbManagerProvider;
        this.notificationReaderProvider = notificationReaderProvider;
        this.serializerProvider = serializerProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static NotificationCacheImpl_Factory create(Provider<DBManager> dbManagerProvider, Provider<DBNotificationReader> notificationReaderProvider, Provider<Serializer> serializerProvider, Provider<ThreadExecutor> threadExecutorProvider) {
        return new NotificationCacheImpl_Factory(dbManagerProvider, notificationReaderProvider, serializerProvider, threadExecutorProvider);
    }

    public static NotificationCacheImpl newInstance(DBManager dbManager, DBNotificationReader notificationReader, Serializer serializer, ThreadExecutor threadExecutor) {
        return new NotificationCacheImpl(dbManager, notificationReader, serializer, threadExecutor);
    }

    @Override
    public NotificationCacheImpl get() {
        // The providers are called in the same order as the NotificationCacheImpl constructor
        // parameters. All four are asked again on every call rather than once when the factory is
        // built, so no resolved dependency is kept between calls.
        return newInstance(this.dbManagerProvider.get(), this.notificationReaderProvider.get(), this.serializerProvider.get(), this.threadExecutorProvider.get());
    }
}
