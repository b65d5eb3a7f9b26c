/*
 * Builds NotificationItemDataMapper objects from a TransportItemTypeDataMapper and a
 * NotificationItemConfigDataMapper, the item counterpart of NotificationDataMapper_Factory. The
 * constructor and create take the transport provider first and the config provider second. get()
 * resolves them in that order and passes them to newInstance.
 */
package com.evrinex.data.preferences.entity.mapper.item;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class NotificationItemDataMapper_Factory implements Factory {
    private final Provider<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider;
    private final Provider<TransportItemTypeDataMapper> transportMapperProvider;

    public NotificationItemDataMapper_Factory(Provider<TransportItemTypeDataMapper> transportMapperProvider, Provider<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider) {
        this.transportMapperProvider = transportMapperProvider;
        this.notificationConfigDataMapperProvider = notificationConfigDataMapperProvider;
    }

    public static NotificationItemDataMapper_Factory create(Provider<TransportItemTypeDataMapper> transportMapperProvider, Provider<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider) {
        return new NotificationItemDataMapper_Factory(transportMapperProvider, notificationConfigDataMapperProvider);
    }

    public static NotificationItemDataMapper newInstance(TransportItemTypeDataMapper transportItemTypeDataMapper, NotificationItemConfigDataMapper notificationItemConfigDataMapper) {
        return new NotificationItemDataMapper(transportItemTypeDataMapper, notificationItemConfigDataMapper);
    }

    @Override
    public NotificationItemDataMapper get() {
        // Both providers are queried again per call and nothing is cached, so each result is a new
        // mapper holding whatever the providers return then.
        return newInstance(this.transportMapperProvider.get(), this.notificationConfigDataMapperProvider.get());
    }
}
