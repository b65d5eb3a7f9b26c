/*
 * Builds DBNotificationReader objects for dependency injection: get() takes a DBManager from the
 * stored provider and hands it to newInstance, so each call yields a new reader.
 */
package com.evrinex.data.preferences.cache;

import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class DBNotificationReader_Factory implements Factory {
    /**
     * Read again on every get(), so each reader gets whatever DBManager the provider returns at
     * that moment.
     */
    private final Provider<DBManager> dbManagerProvider;

    public DBNotificationReader_Factory(Provider<DBManager> dbManagerProvider) {
        this.dbManagerProvider = dbManagerProvider;
    }

    public static DBNotificationReader_Factory create(Provider<DBManager> dbManagerProvider) {
        return new DBNotificationReader_Factory(dbManagerProvider);
    }

    public static DBNotificationReader newInstance(DBManager dbManager) {
        return new DBNotificationReader(dbManager);
    }

    @Override
    public DBNotificationReader get() {
        return newInstance(this.dbManagerProvider.get());
    }
}
