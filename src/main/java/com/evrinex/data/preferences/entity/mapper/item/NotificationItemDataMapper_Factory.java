package com.evrinex.data.preferences.entity.mapper.item;

import provider.AdapterFactory;

public final class NotificationItemDataMapper_Factory implements AdapterFactory {
    private final AdapterFactory<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider;
    private final AdapterFactory<TransportItemTypeDataMapper> transportMapperProvider;

    /**
     * The transport provider comes first and the config provider second, unlike the field order.
     * create() and every caller must follow this order.
     */
    public NotificationItemDataMapper_Factory(AdapterFactory<TransportItemTypeDataMapper> transportMapperProvider, AdapterFactory<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider) {
        this.transportMapperProvider = transportMapperProvider;
        this.notificationConfigDataMapperProvider = notificationConfigDataMapperProvider;
    }

    public static NotificationItemDataMapper_Factory create(AdapterFactory<TransportItemTypeDataMapper> transportMapperProvider, AdapterFactory<NotificationItemConfigDataMapper> notificationConfigDataMapperProvider) {
        return new NotificationItemDataMapper_Factory(transportMapperProvider, notificationConfigDataMapperProvider);
    }

    public static NotificationItemDataMapper newInstance(TransportItemTypeDataMapper transportItemTypeDataMapper, NotificationItemConfigDataMapper notificationItemConfigDataMapper) {
        return new NotificationItemDataMapper(transportItemTypeDataMapper, notificationItemConfigDataMapper);
    }

    /**
     * Each call builds a new mapper, fetching dependencies in the order newInstance expects,
     * transport then config. Nothing is cached.
     */
    @Override
    public NotificationItemDataMapper get() {
        return newInstance(this.transportMapperProvider.get(), this.notificationConfigDataMapperProvider.get());
    }
}
