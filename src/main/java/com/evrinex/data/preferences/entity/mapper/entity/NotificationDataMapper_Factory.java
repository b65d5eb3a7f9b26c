/*
 * Builds NotificationDataMapper objects from a TransportTypeDataMapper and a
 * NotificationConfigDataMapper. The constructor and create take the transport-mapper provider
 * first and the config-mapper provider second. get() resolves them in that order before calling
 * newInstance. The config mapper itself comes from NotificationConfigDataMapper_Factory, which
 * needs the type and frequency mappers.
 */
package com.evrinex.data.preferences.entity.mapper.entity;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationDataMapper_Factory implements Factory {
    private final Provider<NotificationConfigDataMapper> notificationConfigDataMapperProvider;
    private final Provider<TransportTypeDataMapper> transportMapperProvider;

    public NotificationDataMapper_Factory(Provider<TransportTypeDataMapper> transportMapperProvider, Provider<NotificationConfigDataMapper> notificationConfigDataMapperProvider) {
        this.transportMapperProvider = transportMapperProvider;
        this.notificationConfigDataMapperProvider = notificationConfigDataMapperProvider;
    }

    public static NotificationDataMapper_Factory create(Provider<TransportTypeDataMapper> transportMapperProvider, Provider<NotificationConfigDataMapper> notificationConfigDataMapperProvider) {
        return new NotificationDataMapper_Factory(transportMapperProvider, notificationConfigDataMapperProvider);
    }

    public static NotificationDataMapper newInstance(TransportTypeDataMapper transportTypeDataMapper, NotificationConfigDataMapper notificationConfigDataMapper) {
        return new NotificationDataMapper(transportTypeDataMapper, notificationConfigDataMapper);
    }

    @Override
    public NotificationDataMapper get() {
        // Each call makes a new NotificationDataMapper, and neither resolved mapper is cached
        // here, so both providers are consulted every time.
        return newInstance(this.transportMapperProvider.get(), this.notificationConfigDataMapperProvider.get());
    }
}
