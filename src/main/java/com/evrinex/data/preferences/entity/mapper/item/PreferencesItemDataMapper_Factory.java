/*
 * Builds PreferencesItemDataMapper objects. get() resolves the single NotificationItemDataMapper
 * provider and passes it to newInstance, so every call yields a new preferences item mapper
 * resting on the item notification mapper chain.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class PreferencesItemDataMapper_Factory implements Factory {
    /**
     * Named mapperProvider, it delivers the NotificationItemDataMapper required by newInstance and
     * is called afresh on every get().
     */
    private final Provider<NotificationItemDataMapper> mapperProvider;

    public PreferencesItemDataMapper_Factory(Provider<NotificationItemDataMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PreferencesItemDataMapper_Factory create(Provider<NotificationItemDataMapper> mapperProvider) {
        return new PreferencesItemDataMapper_Factory(mapperProvider);
    }

    public static PreferencesItemDataMapper newInstance(NotificationItemDataMapper notificationItemDataMapper) {
        return new PreferencesItemDataMapper(notificationItemDataMapper);
    }

    @Override
    public PreferencesItemDataMapper get() {
        return newInstance(this.mapperProvider.get());
    }
}
