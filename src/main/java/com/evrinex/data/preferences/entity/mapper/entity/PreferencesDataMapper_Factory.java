/*
 * Builds PreferencesDataMapper objects. get() resolves its single NotificationDataMapper provider
 * and passes the result to newInstance, so each call constructs a new preferences mapper on top of
 * the notification mapper chain.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PreferencesDataMapper_Factory implements Factory {
    /**
     * Named mapperProvider, it supplies the NotificationDataMapper that newInstance needs and is
     * asked again on every get().
     */
    private final Provider<NotificationDataMapper> mapperProvider;

    public PreferencesDataMapper_Factory(Provider<NotificationDataMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PreferencesDataMapper_Factory create(Provider<NotificationDataMapper> mapperProvider) {
        return new PreferencesDataMapper_Factory(mapperProvider);
    }

    public static PreferencesDataMapper newInstance(NotificationDataMapper notificationDataMapper) {
        return new PreferencesDataMapper(notificationDataMapper);
    }

    @Override
    public PreferencesDataMapper get() {
        return newInstance(this.mapperProvider.get());
    }
}
