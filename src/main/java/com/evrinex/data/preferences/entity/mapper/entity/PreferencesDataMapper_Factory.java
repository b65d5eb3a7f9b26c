package com.evrinex.data.preferences.entity.mapper.entity;

import provider.AdapterFactory;

/**
 * Supplies PreferencesDataMapper built around a NotificationDataMapper taken from the provider.
 */
public final class PreferencesDataMapper_Factory implements AdapterFactory {
    private final AdapterFactory<NotificationDataMapper> mapperProvider;

    public PreferencesDataMapper_Factory(AdapterFactory<NotificationDataMapper> mapperProvider) {
        this.mapperProvider = mapperProvider;
    }

    public static PreferencesDataMapper_Factory create(AdapterFactory<NotificationDataMapper> mapperProvider) {
        return new PreferencesDataMapper_Factory(mapperProvider);
    }

    public static PreferencesDataMapper newInstance(NotificationDataMapper notificationDataMapper) {
        return new PreferencesDataMapper(notificationDataMapper);
    }

    /**
     * A new mapper, wrapping a freshly fetched notification mapper, is returned on every call.
     */
    @Override
    public PreferencesDataMapper get() {
        return newInstance(this.mapperProvider.get());
    }
}
