package com.evrinex.data.preferences.entity.mapper.item;

import provider.AdapterFactory;

/**
 * Supplies PreferencesItemDataMapper built around a NotificationItemDataMapper taken from the
 * provider.
 */
public final class PreferencesItemDataMapper_Factory implements AdapterFactory {
    private final AdapterFactory<NotificationItemDataMapper> mapperProvider;

    public PreferencesItemDataMapper_Factory(AdapterFactory<NotificationItemDataMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PreferencesItemDataMapper_Factory create(AdapterFactory<NotificationItemDataMapper> mapperProvider) {
        return new PreferencesItemDataMapper_Factory(mapperProvider);
    }

    public static PreferencesItemDataMapper newInstance(NotificationItemDataMapper notificationItemDataMapper) {
        return new PreferencesItemDataMapper(notificationItemDataMapper);
    }

    /**
     * A new mapper, wrapping a freshly fetched notification item mapper, is returned on every
     * call.
     */
    @Override
    public PreferencesItemDataMapper get() {
        return newInstance(this.mapperProvider.get());
    }
}
