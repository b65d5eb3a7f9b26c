package com.evrinex.data.preferences.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;

import provider.AdapterFactory;

/**
 * Supplies NotificationCacheImpl instances, each of its four dependencies coming from its own
 * provider.
 */
public final class NotificationCacheImpl_Factory implements AdapterFactory {
    private final AdapterFactory<DBManager> dbManagerProvider;
    private final AdapterFactory<DBNotificationReader> notificationReaderProvider;
    private final AdapterFactory<Serializer> serializerProvider;
    private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

    public NotificationCacheImpl_Factory(AdapterFactory<DBManager> dbManagerProvider, AdapterFactory<DBNotificationReader> notificationReaderProvider, AdapterFactory<Serializer> serializerProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider) {
        this.dbManagerProvider = dbManagerProvider;
        this.notificationReaderProvider = notificationReaderProvider;
        this.serializerProvider = serializerProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static NotificationCacheImpl_Factory create(AdapterFactory<DBManager> dbManagerProvider, AdapterFactory<DBNotificationReader> notificationReaderProvider, AdapterFactory<Serializer> serializerProvider, AdapterFactory<ThreadExecutor> threadExecutorProvider) {
        return new NotificationCacheImpl_Factory(dbManagerProvider, notificationReaderProvider, serializerProvider, threadExecutorProvider);
    }

    /**
     * Argument order must match the NotificationCacheImpl constructor: manager, reader,
     * serializer, executor.
     */
    public static NotificationCacheImpl newInstance(DBManager dbManager, DBNotificationReader notificationReader, Serializer serializer, ThreadExecutor threadExecutor) {
        return new NotificationCacheImpl(dbManager, notificationReader, serializer, threadExecutor);
    }

    /**
     * Every call fetches all four dependencies again and builds a new cache, so two calls give two
     * caches unless something upstream shares them.
     */
    @Override
    public NotificationCacheImpl get() {
        return newInstance(this.dbManagerProvider.get(), this.notificationReaderProvider.get(), this.serializerProvider.get(), this.threadExecutorProvider.get());
    }
}
