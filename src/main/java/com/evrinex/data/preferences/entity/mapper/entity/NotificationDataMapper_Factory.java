package com.evrinex.data.preferences.entity.mapper.entity;

import provider.AdapterFactory;

public final class NotificationDataMapper_Factory implements AdapterFactory {
    private final AdapterFactory<NotificationConfigDataMapper> notificationConfigDataMapperProvider;
    private final AdapterFactory<TransportTypeDataMapper> transportMapperProvider;

    /**
     * The transport provider comes first and the config provider second, unlike the field order.
     * create() and callers follow this order.
     */
    public NotificationDataMapper_Factory(AdapterFactory<TransportTypeDataMapper> transportMapperProvider, AdapterFactory<NotificationConfigDataMapper> notificationConfigDataMapperProvider) {
        this.transportMapperProvider = transportMapperProvider;
        this.notificationConfigDataMapperProvider = notificationConfigDataMapperProvider;
    }

    public static NotificationDataMapper_Factory create(AdapterFactory<TransportTypeDataMapper> transportMapperProvider, AdapterFactory<NotificationConfigDataMapper> notificationConfigDataMapperProvider) {
        return new NotificationDataMapper_Factory(transportMapperProvider, notificationConfigDataMapperProvider);
    }

    public static NotificationDataMapper newInstance(TransportTypeDataMapper transportTypeDataMapper, NotificationConfigDataMapper notificationConfigDataMapper) {
        return new NotificationDataMapper(transportTypeDataMapper, notificationConfigDataMapper);
    }

    /**
     * Each call builds a new mapper, fetching dependencies in the order newInstance expects,
     * transport then config. Nothing is cached.
     */
    @Override
    public NotificationDataMapper get() {
        return newInstance(this.transportMapperProvider.get(), this.notificationConfigDataMapperProvider.get());
    }
}
